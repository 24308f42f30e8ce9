/*
 * Label view model for a title and footer description that also publishes a ColorStyle:
 * RootColorStyle while a given top label has visible text, MassiveColorStyle otherwise.
 */
package ui.label

import app.source2.TextLabel
import app.ui.labels.ColorStyle
import app.ui.labels.LayoutItem
import kotlinx.coroutines.flow.MutableStateFlow

class LabelVisibilityViewModel :
    LabelViewModel<LayoutItem.LabelGroup, LayoutItem.TitleItem, LayoutItem.FooterDescriptionItem>() {

    private val visibilityFlow = MutableStateFlow<ColorStyle>(ColorStyle.RootColorStyle)

    fun getVisibility() = visibilityFlow

    /**
     * Works only from the argument and does not read the inherited model, so callers must pass the
     * label they want judged.
     */
    fun updateVisibility(topLabel: LayoutItem.TitledItem?) {
        visibilityFlow.value = if (isTopLabelShown(topLabel)) {
            ColorStyle.RootColorStyle
        } else {
            ColorStyle.MassiveColorStyle
        }
    }

    /**
     * A null label or title falls to the else branch and counts as hidden.
     */
    private fun isTopLabelShown(topLabel: LayoutItem.TitledItem?): Boolean {
        val source = topLabel?.title
        return when (source) {
            is TextLabel.LabelText -> {
                source.text.isNotEmpty()
            }
            is TextLabel.LabelRes -> {
                source.textRes > 0
            }
            else -> {
                false
            }
        }
    }
}
