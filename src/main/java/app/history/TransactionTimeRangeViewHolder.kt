/*
 * Row of a RecyclerView list of transaction time options that also carries a start and an end
 * date. create inflates the row and stores the parent's application context in the companion. bind
 * sets the title, shows the radio and both date fields only when the item is checked, makes the
 * checked title bold and fills in the dates. A row click passes the option to listener. Each date
 * field's calendar opener passes DateField.START_DATE or END_DATE to calendarListener, so the
 * caller knows which date to edit.
 */
package app.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import id.branero.mila.R
import model2.DateField
import module.feature.history.databinding.ItemTransactionOtherTimeBinding
import app.date.DateUtils
import transaction.TransactionTime
import ui.extensions.show
import ui.extensions.hide
import java.util.Calendar

class TransactionTimeRangeViewHolder(private val binding: ItemTransactionOtherTimeBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * lateinit, so reading it before any create call throws, and each create overwrites it
         * with the latest parent's application context.
         */
        lateinit var appContext: Context

        /**
         * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup): TransactionTimeRangeViewHolder {
            appContext = parent.context.applicationContext
            return TransactionTimeRangeViewHolder(
                ItemTransactionOtherTimeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun bind(transactionTime: TransactionTime, isChecked: Boolean, startDate: Long, endDate: Long, listener: (TransactionTime) -> Unit, calendarListener: (DateField) -> Unit) {
        with(binding) {
            textTitle.setText(transactionTime.name)
            if (isChecked) {
                radio.show()
                edittextFrom.show()
                edittextTo.show()
            } else {
                radio.hide()
                edittextFrom.hide()
                edittextTo.hide()
            }

            TextViewCompat.setTextAppearance(
                textTitle,
                if (isChecked) R.style.MilaSubtitleBold_14 else R.style.MilaBodyRegular_14
            )

            setDateTexts(startDate, endDate)

            // Listeners are set again on every bind, so a recycled holder reports the item it was
            // last bound to.
            root.setOnClickListener { onItemClick(listener, transactionTime, it) }
            edittextFrom.setOpenCalendarListener {
                calendarListener(DateField.START_DATE)
            }

            edittextTo.setOpenCalendarListener {
                calendarListener(DateField.END_DATE)
            }
        }
    }

    private fun onItemClick(listener: (TransactionTime) -> Unit, transactionTime: TransactionTime, view: View) {
        listener(transactionTime)
    }

    /**
     * Each date is formatted on its own, and nothing here keeps the start before the end. Example:
     * bind with 0L and 0L shows today's date in both fields.
     */
    private fun setDateTexts(startDate: Long, endDate: Long) {
        // a zero date falls back to the current time
        val startCalDate = if (startDate == 0L) Calendar.getInstance().timeInMillis else startDate
        val endCalDate = if (endDate == 0L) Calendar.getInstance().timeInMillis else endDate

        binding.edittextFrom.setText(DateUtils.formatDate(startCalDate))
        binding.edittextTo.setText(DateUtils.formatDate(endCalDate))
    }
}
