/*
 * Tracks a title and description pair and publishes which of them carry text as a LabelVariant.
 * Setters change the group held in modelFlow in place, rebuild a LabelGroup from its two labels
 * and pass it to updateState. updateState checks each side for real content, meaning non-empty
 * text or a positive resource id, and picks TitleAndDescription, TitleOnly or DescriptionOnly.
 */
package ui.label

import androidx.lifecycle.ViewModel
import app.layout.LabelVariant
import app.source2.TextLabel
import app.ui.labels.LayoutItem
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("UNCHECKED_CAST")
open class LabelViewModel<
        Model: LayoutItem.LabelGroup,
        TopLabel: LayoutItem.TitledItem,
        BottomLabel: LayoutItem.DescribedItem> : ViewModel() {


    /**
     * This value is never reassigned, so successive setTopLabel and setBottomLabel calls build up
     * on the same group.
     */
    private val modelFlow = MutableStateFlow<LayoutItem.LabelGroup>(LayoutItem.EmptyLabelGroup())

    private val stateFlow = MutableStateFlow<LabelVariant<LayoutItem.LabelGroup>>(LabelVariant.NoLabel)


    /**
     * updateState writes through this open getter, so a subclass override changes which flow
     * receives the variant.
     */
    open fun getState() = stateFlow

    fun setBottomLabel(description: BottomLabel) {
        val currentModel = this.modelFlow.value
        currentModel.bottomLabel = description
        updateState(
            LayoutItem.LabelGroup(currentModel.topLabel, currentModel.bottomLabel)
           as Model
        )
    }

    /**
     * When neither side has content, no branch matches and the previous variant stays. A negative
     * textRes counts as neither content nor empty, so a title with textRes -1 and a filled
     * description publishes nothing.
     */
    fun updateState(label: Model) {
        if (hasTopContent(label) && hasBottomContent(label)) {
            getState().value = LabelVariant.TitleAndDescription(label)
        } else if (hasTopContent(label) && isBottomEmpty(label)) {
            getState().value = LabelVariant.TitleOnly(label)
        } else if (isTopEmpty(label) && hasBottomContent(label)) {
            getState().value = LabelVariant.DescriptionOnly(label)
        }
    }


    private fun hasTopContent(label: Model): Boolean {
        // A missing top label or title returns false through the elvis; otherwise the text must be
        // non-empty or the resource id above 0.
        val hasContent: Boolean = label.topLabel?.title?.let {
            when (it) {
                is TextLabel.LabelText -> {
                    it.text.isNotEmpty()
                }
                is TextLabel.LabelRes -> {
                    it.textRes > 0
                }
            }
        }?: return false

        return hasContent
    }

    private fun isTopEmpty(label: Model): Boolean {
        // Mirrors hasTopContent, except that a missing label or title counts as empty and only
        // resource id 0 counts as empty.
        val isEmpty: Boolean = label.topLabel?.title?.let {
            when (it) {
                is TextLabel.LabelText -> {
                    it.text.isEmpty()
                }
                is TextLabel.LabelRes -> {
                    it.textRes == 0
                }
            }
        }?: return true

        return isEmpty
    }

    private fun hasBottomContent(label: Model): Boolean {
        // Same rules as for the title, applied to the description.
        val hasContent: Boolean = label.bottomLabel?.description?.let {
            when (it) {
                is TextLabel.LabelText -> {
                    it.text.isNotEmpty()
                }
                is TextLabel.LabelRes -> {
                    it.textRes > 0
                }
            }
        }?: return false

        return hasContent

    }

    private fun isBottomEmpty(label: Model): Boolean {
        val isEmpty: Boolean = label.bottomLabel?.description?.let {
            when (it) {
                is TextLabel.LabelText -> {
                    it.text.isEmpty()
                }
                is TextLabel.LabelRes -> {
                    it.textRes == 0
                }
            }
        }?: return true

        return isEmpty

    }

    fun setTopLabel(title: TopLabel) {
        val currentModel = this.modelFlow.value
        currentModel.topLabel = title

        updateState(
            LayoutItem.LabelGroup(currentModel.topLabel, currentModel.bottomLabel)
            as Model
        )
    }

}
