/*
 * A bottom sheet that lists delivery items, created and shown through the companion show.
 * setupViews passes the items to the info view. addAction labels the action button and wires a
 * click that runs the optional handler and then dismisses the sheet. It returns the sheet so calls
 * can be chained.
 */
package templateinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.bind.setTextOrHide
import delivery.model2.DeliveryItem
import module.feature.info.databinding.ViewTemplateInfoSheetBinding
import module.libraries.core.sheet.BaseBindingSheet

class TemplateInfoSheet private constructor(
    context: Context,
    val items: List<DeliveryItem>
) : BaseBindingSheet<ViewTemplateInfoSheetBinding>(context) {

    private fun renderItems(items: List<DeliveryItem>) {
        this.getBinding().infoView.setItems(items)
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewTemplateInfoSheetBinding =
        ViewTemplateInfoSheetBinding.inflate(inflater)

    override fun setupViews(viewBinding: ViewTemplateInfoSheetBinding) {
        renderItems(items)
    }

    fun addAction(action: String, onClick: ((View) -> Unit)?): TemplateInfoSheet {
        getBinding().actionButton.setTextOrHide(action)
        getBinding().actionButton.setOnClickListener {
            onClick?.invoke(it)
            dismiss()
        }
        return this
    }

    companion object {
        /**
         * The sheet is already shown when returned, so any addAction call applies to a visible
         * sheet.
         */
        fun show(context: Context, items: List<DeliveryItem>) = TemplateInfoSheet(context, items).apply { show() }
    }
}
