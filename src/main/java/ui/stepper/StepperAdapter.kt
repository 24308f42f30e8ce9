/*
 * Adapter that shows a list of Steps through StepViewHolder; the click flag and listener are
 * handed to each bind, so later changes reach only rows bound after them.
 */
package ui.stepper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import module.libraries.widget.databinding.ItemComponentsStepperBinding

class StepperAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var clickEnabled = false
    private var onStepClickListener: ((Int) -> Unit)? = null

    fun setClickEnabled(enabled: Boolean) {
        clickEnabled = enabled
    }

    fun setOnStepClickListener(listener: ((Int) -> Unit)?) {
        onStepClickListener = listener
    }

    /**
     * Returns the live list, not a copy; callers that change it must notify the adapter
     * themselves.
     */
    fun getSteps(): ArrayList<Step> = mSteps

    private val mSteps = ArrayList<Step>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = ItemComponentsStepperBinding.inflate(inflater, parent, false)
        return StepViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position outside the list, or a holder of another type, leaves the row unbound.
        mSteps.elementAtOrNull(position)?.let { step ->
            val viewBinder = when (holder) {
                is StepViewHolder -> holder
                else -> null
            }
            viewBinder?.bind(step, onStepClickListener, clickEnabled)
        }
    }

    override fun getItemCount(): Int = mSteps.size
}
