/*
 * Binds an action picture row as a title and description with a chevron and an image. The image is
 * set directly from a drawable resource id, with no loader. A tap on the chevron or the image
 * calls invokeAction with the row.
 */
package ui.form2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.bind.setTextOrHide
import module.features.keypair.databinding.ViewTemplateCustomImageActionBinding
import app.keytext.RowItem.ActionPictureRow

class ImageClickFormItem : FormItemBase<ViewTemplateCustomImageActionBinding, ActionPictureRow>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateCustomImageActionBinding {
        return ViewTemplateCustomImageActionBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        bindKeyValue(binding.title, binding.description)
    }

    override val chevronEnabled = true

    override fun bindViewBinding(binding: ViewTemplateCustomImageActionBinding) {
        setChevronIcon(binding.chevron)
        setImageIcon(binding.image)
    }

    override fun bindIcon(icon: AppCompatImageView, item: ActionPictureRow) {
        // Set on every bind, replacing the previous listener so a recycled view acts on the
        // current row.
        icon.setOnClickListener {
            invokeAction(item)
        }
    }

    override fun bindImage(image: AppCompatImageView, item: ActionPictureRow) {
        image.setImageResource(item.picture)
        image.setOnClickListener { invokeAction(item) }
    }

    override fun bindValueText(formValue: AppCompatTextView, s: String?) {
        super.bindValueText(formValue, s)
        // Runs after the base handling, so setTextOrHide decides the final state of the value
        // text.
        formValue.setTextOrHide(s)
    }
}
