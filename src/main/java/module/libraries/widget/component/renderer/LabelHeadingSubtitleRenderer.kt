/*
 * Keeps a description label's colour in step with a visibility view model: once initializeObserver
 * runs, each value emitted by the visibility flow sets the label's description colour until the
 * scope is cancelled.
 */
package module.libraries.widget.component.renderer

import app.layout.LabelVariant
import app.ui.component.DescriptionLabelView
import app.ui.labels.LayoutItem.FooterDescriptionItem
import app.ui.labels.LayoutItem.TitleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.label.LabelVisibilityViewModel

internal class LabelHeadingSubtitleRenderer(
    private val label: DescriptionLabelView<Any, TitleItem, FooterDescriptionItem>,
    private val labelBaseViewModel: LabelVisibilityViewModel,
    private val scope: CoroutineScope
) {
    fun initializeObserver() {
        labelBaseViewModel.visibility.onEach { state ->
            label.setDescriptionColor(state.color)
        }.launchIn(scope)
    }
}
