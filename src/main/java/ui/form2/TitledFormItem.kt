/*
 * Binds a picture value row as a key, a value, a hint text and an icon in the chevron slot taken
 * from a drawable resource id; the hint gets the base class's styling.
 */
package ui.form2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import module.features.keypair.databinding.ViewTemplateItemCustomBinding
import app.keytext.RowItem.PictureValueRow

open class TitledFormItem : FormItemBase<ViewTemplateItemCustomBinding, PictureValueRow>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateItemCustomBinding {
        return ViewTemplateItemCustomBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        bindKeyValue(binding.formKey, binding.formValue)
    }

    override fun bindViewBinding(binding: ViewTemplateItemCustomBinding) {
        setAdditionalValueView(binding.formAdditionalValue)
        // formIcon is registered as the chevron, so the base class shows it and passes it to
        // bindIcon.
        setChevronIcon(binding.formIcon)
    }

    override fun bindIcon(icon: AppCompatImageView, item: PictureValueRow) {
        icon.visibility = View.VISIBLE
        icon.setImageResource(item.picture)
    }
}
