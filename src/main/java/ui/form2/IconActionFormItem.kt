/*
 * Binds a picture row as a title and description with a chevron and an image, which the base class
 * makes visible. The image comes from a drawable resource id in the row, and the whole row is
 * clickable.
 */
package ui.form2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.bind.setTextOrHide
import module.features.keypair.databinding.ViewTemplateCustomIconActionBinding
import app.keytext.RowItem.PictureDescriptionRow

class IconActionFormItem : FormItemBase<ViewTemplateCustomIconActionBinding, PictureDescriptionRow>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateCustomIconActionBinding {
        return ViewTemplateCustomIconActionBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        bindKeyValue(binding.titleItem, binding.descItem)
    }

    override val chevronEnabled = true

    /** The row (with its chevron) is the action: a tap anywhere on it runs it. */
    override fun isClickable(): Boolean = true

    override fun bindViewBinding(binding: ViewTemplateCustomIconActionBinding) {
        // Registers both views so the base class binds them; no hint view is set, so
        // bindAdditionalValue never runs here.
        setChevronIcon(binding.chevronItem)
        setImageIcon(binding.imageItem)
    }

    override fun bindImage(image: AppCompatImageView, item: PictureDescriptionRow) {
        image.setImageResource(item.picture)
    }

    override fun bindValueText(formValue: AppCompatTextView, s: String?) {
        super.bindValueText(formValue, s)
        // Runs after the base handling, so setTextOrHide has the last word on this view.
        formValue.setTextOrHide(s)
    }
}
