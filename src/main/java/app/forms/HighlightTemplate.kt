/*
 * Key/value row that registers its key and value views and leaves binding, colours, styles and
 * value clicks to FormTemplate.
 */
package app.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import app.keytext.RowItem
import module.features.keypair.databinding.ViewTemplateHighlightBinding

open class HighlightTemplate : FormTemplate<ViewTemplateHighlightBinding, RowItem.ColorRow>() {

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
    ): ViewTemplateHighlightBinding {
        return ViewTemplateHighlightBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        val b = viewBinding
        bindKeyValue(b.key, b.value)
    }

}
