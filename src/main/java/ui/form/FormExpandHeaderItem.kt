/*
 * Binds an expandable header row whose value text is an expand or collapse label. Its nested
 * collection is shown only while the model is expanded. Tapping the row flips isExpanded on the
 * model itself, redraws the label and the nested visibility, and then runs the row's action
 * through the base class.
 */
package ui.form

import android.view.LayoutInflater
import android.view.ViewGroup
import app.keytext.RowItem
import app.res2.R
import app.ui.ext.setVisibleOrGone
import module.features.keypair.databinding.ViewTemplateExpandHeaderBinding

open class FormExpandHeaderItem : BaseFormItem<ViewTemplateExpandHeaderBinding, RowItem.ExpandableRow>() {

    companion object {}

    /**
     * Shadows the base flag, so isClickable returns true and bind installs the touch handler.
     */
    private val clickable = true

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewTemplateExpandHeaderBinding {
        return ViewTemplateExpandHeaderBinding.inflate(inflater, parent, false)
    }

    /**
     * The label is never null, because a missing model label falls back to a string resource.
     */
    private fun bindExpandState(binding: ViewTemplateExpandHeaderBinding, item: RowItem.ExpandableRow) {
        binding.value.bindValue(
            if (item.isExpanded) {
                item.labelCollapse ?: binding.root.context.getString(R.string.cu_keypair_label_collapse)
            } else {
                item.labelExpand ?: binding.root.context.getString(R.string.cu_keypair_label_expand)
            }
        )
        binding.items.setVisibleOrGone(item.isExpanded)
    }

    override fun bind(
        binding: ViewTemplateExpandHeaderBinding,
        item: RowItem.ExpandableRow,
        identifier: String
    ) {
        super.bind(binding, item, identifier)

        bindExpandState(binding, item)

        // Must run after bindExpandState, whose bindValue call resets the guideline to 0.5. The
        // final split is 0.8.
        binding.guideline.setGuidelinePercent(0.8f)

        binding.items.formCollection = item.items.toMutableList()

        item.icon?.let {
            binding.items.customCollectionConfig = it
        }
    }

    override fun onItemClick(binding: ViewTemplateExpandHeaderBinding, title: RowItem.ExpandableRow) {
        title.isExpanded = !title.isExpanded
        bindExpandState(binding, title)
        binding.guideline.setGuidelinePercent(0.8f)

        super.onItemClick(binding, title)
    }

    override fun bindViews() {
        setViewsWithGuideline(
            binding.key,
            binding.value,
            binding.guideline,
        )
    }

    override fun isClickable(): Boolean {
        return clickable
    }
}
