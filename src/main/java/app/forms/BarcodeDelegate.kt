/*
 * Renders a text-value row with a Code128 barcode drawn from the row's subtitle. The row's key and
 * value labels are bound through the base template.
 */
package app.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import app.barcode.BarcodeType
import app.keytext.RowItem
import module.features.keypair.databinding.ViewTemplateBarcodeBinding

class BarcodeDelegate : FormTemplate<ViewTemplateBarcodeBinding, RowItem.TextValueRow>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateBarcodeBinding {
        return ViewTemplateBarcodeBinding.inflate(inflater, parent, false)
    }

    /**
     * Calls super first so the base template receives the item, then draws the barcode. A null
     * subtitle is drawn as an empty string.
     */
    override fun setItem(item: RowItem.TextValueRow) {
        super.setItem(item)
        binding.barcodeBar.generateBarcode(item.subtitle.orEmpty(), BarcodeType.Code128Type)
    }

    override fun bindViews() {
        with(binding) {
            bindKeyValue(formKey, formValue)
        }
    }

}
