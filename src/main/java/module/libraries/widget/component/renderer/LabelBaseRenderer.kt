/*
 * Binds a label's title and description from a view model's state flow. initializeObserver
 * collects the flow in the given scope and, for each LabelVariant, hands the whole model, only the
 * top label or only the bottom label to the LabelBinding. The bind methods are open so subclasses
 * can change how each part is applied.
 */
package module.libraries.widget.component.renderer

import app.layout.LabelVariant
import app.ui.component.LabelBinding
import app.ui.labels.LayoutItem.DescribedItem
import app.ui.labels.LayoutItem.LabelGroup
import app.ui.labels.LayoutItem.TitledItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.label.LabelViewModel

internal open class LabelBaseRenderer<
    Model : LabelGroup,
    TopLabel : TitledItem,
    BottomLabel : DescribedItem,
    > (
    private val label: LabelBinding<Model, TopLabel, BottomLabel>,
    private val labelBaseViewModel: LabelViewModel<Model, TopLabel, BottomLabel>,
    private val scope: CoroutineScope
) {
    fun initializeObserver() {
        // NoLabel makes no call, leaving earlier bindings in place; each initializeObserver call
        // adds another collector.
        labelBaseViewModel.state.onEach { state ->
            when (state) {
                is LabelVariant.TitleAndDescription -> bindModel(state.label as Model)
                is LabelVariant.TitleOnly -> bindTopLabel(state.label.topLabel as TopLabel)
                is LabelVariant.DescriptionOnly -> bindBottomLabel(state.label.bottomLabel as BottomLabel)
                is LabelVariant.NoLabel -> Unit
            }
        }.launchIn(scope)
    }

    open fun bindBottomLabel(
        bottomLabel: BottomLabel
    ) {
        label.setBottomLabel2(bottomLabel)
    }

    open fun bindModel(
        model: Model
    ) {
        label.setModel(model)
    }

    open fun bindTopLabel(
        topLabel: TopLabel
    ) {
        label.setTopLabel2(topLabel)
    }
}
