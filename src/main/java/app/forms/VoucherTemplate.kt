/*
 * Binds a voucher row whose icon, backgrounds, tint, labels and error text follow a LiveData error
 * state, observed while the row is bound. bind runs the base key/value bind and routes taps on the
 * content layout to invokeAction. It then replaces the view's previous state observation with one
 * on the new item. Each emitted state redraws the key label and the voucher style.
 */
package app.forms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.keytext.RowItem
import app.res2.DrawableResources
import app.resources2.Colors
import app.ui.bind.setTextOrHide
import app.ui.ext.setVisibleOrGone
import app.ui.helpers.findLifecycleOwner
import module.features.keypair.databinding.ViewTemplateVoucherBinding

open class VoucherTemplate : FormTemplate<ViewTemplateVoucherBinding, RowItem.ErrorRow>() {

    /**
     * One delegate binds every voucher row, so each row's view keeps its own observation in its tag.
     */
    private class StyleObservation(
        val state: LiveData<RowItem.ErrorRow.ErrorState>,
        val observer: Observer<RowItem.ErrorRow.ErrorState>
    )

    private fun onClickRecord(view: View) {
        invokeAction(item)
    }

    private fun bindStyle(binding: ViewTemplateVoucherBinding, item: RowItem.ErrorRow, style: RowItem.ErrorRow.ErrorState) {
        binding.formKeyLabel.text = item.description
        applyVoucherStyle(binding, style)
    }

    /**
     * Empty shows the default icon and the action image and hides the value label. Loading shows
     * the success icon and the value label. An error message shows the error icon, the failed
     * background, the heavy tint and its message. Non-error states share the normal background and
     * the soft tint.
     */
    private fun applyVoucherStyle(binding: ViewTemplateVoucherBinding, style: RowItem.ErrorRow.ErrorState) {
        val voucherIcon = binding.voucherIcon
        voucherIcon.setImageResource(when (style) {
            RowItem.ErrorRow.ErrorState.EmptyState -> DrawableResources.ic_medium_system_default_voucher
            RowItem.ErrorRow.ErrorState.LoadingState -> DrawableResources.ic_medium_system_success_voucher
            is RowItem.ErrorRow.ErrorState.ErrorMessageState -> DrawableResources.ic_medium_system_error_voucher
        })
        binding.actionImage.setVisibleOrGone(style == RowItem.ErrorRow.ErrorState.EmptyState)
        binding.formValueLabel.setVisibleOrGone(style != RowItem.ErrorRow.ErrorState.EmptyState)
        binding.contentLayout.background =
            ContextCompat.getDrawable(
                binding.root.context,
                when (style) {
                    is RowItem.ErrorRow.ErrorState.ErrorMessageState -> DrawableResources.bg_item_voucher_failed
                    else -> DrawableResources.bg_item_voucher
                }
            )
        binding.verticalLine.backgroundTintList =
            ContextCompat.getColorStateList(
                binding.root.context,
                when (style) {
                    is RowItem.ErrorRow.ErrorState.ErrorMessageState -> Colors.flare_heavy
                    else -> Colors.pearl_soft
                }
            )

        // Only ErrorMessageState carries a message; other states pass null.
        val labelState = style as? RowItem.ErrorRow.ErrorState.ErrorMessageState
        binding.errorLabel.setTextOrHide(labelState?.message)
    }

    override fun bind(binding: ViewTemplateVoucherBinding, item: RowItem.ErrorRow, identifier: String) {
        super.bind(binding, item, identifier)
        val lifecycleOwner = binding.root.context.findLifecycleOwner()
        binding.contentLayout.setOnClickListener { view: View -> this.onClickRecord(view) }
        (binding.root.tag as? StyleObservation)?.let { it.state.removeObserver(it.observer) }
        // The observation left by the previous bind has just been removed from its LiveData.
        // Clearing the tag means it holds only an observation made below, so a recycled view is
        // never redrawn by its former row's state.
        binding.root.tag = null
        // Without a lifecycle owner or a state, nothing is observed and the style is never
        // applied. LiveData delivers its current value to the new observer once the owner is
        // started.
        lifecycleOwner?.also { owner ->
            val state = item.state
            val observer = Observer<RowItem.ErrorRow.ErrorState> { style ->
                bindStyle(binding, item, style)
            }
            state?.observe(owner, observer)
            if (state != null) binding.root.tag = StyleObservation(state, observer)
        }

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateVoucherBinding {
        return ViewTemplateVoucherBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        val b = viewBinding
        bindKeyValue(b.formKeyLabel, b.formValueLabel)
    }

    /**
     * Ignores s, so the value label gets no text from the base class. It only gets the click
     * listener, even when the value is null.
     */
    override fun bindValueText(formValue: AppCompatTextView, s: String?) {
        bindClickListener(formValue, this.item)
    }
}
