/*
 * Renders a list item's leading value, trailing value and label from a view model's state flow.
 * initializeObserver starts collecting the flow in the given scope. Each state is matched by its
 * placement variant and sent to a helper that binds only the parts that variant includes. Label
 * margins come from the margins stored on the state's label. The start margin is used only when a
 * leading value is present and the end margin only when a trailing value is present; otherwise 0
 * is passed. All binding is delegated to the ListItemView.
 */
package module.libraries.widget.component.renderer

import app.layout.ContentPlacement
import app.ui.component.ListItemView
import app.ui.labels.LayoutItem.DescribedItem
import app.ui.labels.LayoutItem.LabelGroup
import app.ui.labels.LayoutItem.LeadingValue
import app.ui.labels.LayoutItem.ThreePartItem
import app.ui.labels.LayoutItem.TitledItem
import app.ui.labels.LayoutItem.TrailingValue
import module.libraries.widget.component.ui.label.LabelBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.label.LabelLayoutViewModel

internal class ContentBaseRenderer<
    Label : LabelGroup,
    TopLabel : TitledItem,
    BottomLabel : DescribedItem,
    Model : ThreePartItem,
    > (
    private val content: ListItemView<LabelBase<*, Label, TopLabel, BottomLabel>, Label, TopLabel, BottomLabel, Model>,
    private val contentBaseViewModel: LabelLayoutViewModel<Label, TopLabel, BottomLabel, Model>,
    private val scope: CoroutineScope
) {
    /**
     * Each call launches another collector in scope, so calling it twice renders every state
     * twice; collection stops when the scope is cancelled.
     */
    fun initializeObserver() {
        contentBaseViewModel.state.onEach { renderState(it) }.launchIn(scope)
    }

    private fun renderState(state: ContentPlacement<ThreePartItem>) {
        // Label-only variants pass 0 for both margins; NoLabel makes no call, so the view keeps
        // what earlier states bound.
        when (state) {
            is ContentPlacement.LeadingTopBottomLabelTrailing -> renderLeadingTrailingLabel(state)
            is ContentPlacement.LeadingTopLabelTrailing -> renderLeadingTrailingTop(state)
            is ContentPlacement.LeadingBottomLabelTrailing -> renderLeadingTrailingBottom(state)
            is ContentPlacement.LeadingTopBottomLabel -> renderLeadingAndLabel(state)
            is ContentPlacement.LeadingTopLabel -> renderLeadingAndTop(state)
            is ContentPlacement.LeadingBottomLabel -> renderLeadingAndBottom(state)
            is ContentPlacement.TopBottomLabelTrailing -> renderTrailingAndLabel(state)
            is ContentPlacement.TopLabelTrailing -> renderTrailingAndTop(state)
            is ContentPlacement.BottomLabelTrailing -> renderTrailingAndBottom(state)
            is ContentPlacement.TopBottomLabel -> bindLabel(state.content.labelBase as Label, 0, 0)
            is ContentPlacement.TopLabel -> bindTopLabel(state.content.labelBase.topLabel as TopLabel, 0, 0)
            is ContentPlacement.BottomLabel -> bindBottomLabel(state.content.labelBase.bottomLabel as BottomLabel, 0, 0)
            is ContentPlacement.NoLabel -> Unit
        }
    }

    /**
     * Leading-and-trailing variants require both content.leading and content.trailing to be
     * non-null, and the !! throws NullPointerException otherwise; with stored margins start 16 and
     * end 8 the label is bound with (16, 8).
     */
    private fun renderLeadingTrailingLabel(state: ContentPlacement<ThreePartItem>) {
        bindLeading(state.content.leading!!)
        bindTrailing(state.content.trailing!!)
        bindLabel(state.content.labelBase as Label, state.labelMarginStart(), state.labelMarginEnd())
    }

    private fun renderLeadingTrailingTop(state: ContentPlacement<ThreePartItem>) {
        bindLeading(state.content.leading!!)
        bindTrailing(state.content.trailing!!)
        bindTopLabel(state.content.labelBase.topLabel as TopLabel, state.labelMarginStart(), state.labelMarginEnd())
    }

    private fun renderLeadingTrailingBottom(state: ContentPlacement<ThreePartItem>) {
        bindLeading(state.content.leading!!)
        bindTrailing(state.content.trailing!!)
        bindBottomLabel(state.content.labelBase.bottomLabel as BottomLabel, state.labelMarginStart(), state.labelMarginEnd())
    }

    /**
     * Only the start margin is kept: with stored margins start 16 and end 8, the label is bound
     * with (16, 0).
     */
    private fun renderLeadingAndLabel(state: ContentPlacement<ThreePartItem>) {
        bindLeading(state.content.leading!!)
        bindLabel(state.content.labelBase as Label, state.labelMarginStart(), 0)
    }

    private fun renderLeadingAndTop(state: ContentPlacement<ThreePartItem>) {
        bindLeading(state.content.leading!!)
        bindTopLabel(state.content.labelBase.topLabel as TopLabel, state.labelMarginStart(), 0)
    }

    private fun renderLeadingAndBottom(state: ContentPlacement<ThreePartItem>) {
        bindLeading(state.content.leading!!)
        bindBottomLabel(state.content.labelBase.bottomLabel as BottomLabel, state.labelMarginStart(), 0)
    }

    /**
     * Mirror of the leading-only case: start is forced to 0 and the stored end margin is kept.
     */
    private fun renderTrailingAndLabel(state: ContentPlacement<ThreePartItem>) {
        bindTrailing(state.content.trailing!!)
        bindLabel(state.content.labelBase as Label, 0, state.labelMarginEnd())
    }

    private fun renderTrailingAndTop(state: ContentPlacement<ThreePartItem>) {
        bindTrailing(state.content.trailing!!)
        bindTopLabel(state.content.labelBase.topLabel as TopLabel, 0, state.labelMarginEnd())
    }

    private fun renderTrailingAndBottom(state: ContentPlacement<ThreePartItem>) {
        bindTrailing(state.content.trailing!!)
        bindBottomLabel(state.content.labelBase.bottomLabel as BottomLabel, 0, state.labelMarginEnd())
    }

    open fun bindBottomLabel(
        bottomLabel: BottomLabel,
        marginStart: Int,
        marginEnd: Int
    ) {
        // Unlike bindLabel, this writes nothing onto the label object and hands the margins to the
        // view alongside it.
        content.setBottomLabelMargins(bottomLabel, marginStart, marginEnd)
    }

    open fun bindLabel(
        label: Label,
        marginStart: Int,
        marginEnd: Int
    ) {
        // label is the same object as the state's content.labelBase, so these writes overwrite its
        // stored margins; after a leading-only render, its end margin reads 0 from then on. When
        // margins is null, nothing is written and the label is passed unchanged.
        label.margins?.start = marginStart
        label.margins?.end = marginEnd
        content.setLabel2(label)
    }

    open fun <Leading> bindLeading(
        leading: Leading
    ) where Leading : LeadingValue<*> {
        content.setLeading(leading)
    }

    open fun bindTopLabel(
        topLabel: TopLabel,
        marginStart: Int,
        marginEnd: Int
    ) {
        content.setTopLabelMargins(topLabel, marginStart, marginEnd)
    }

    open fun <Trailing> bindTrailing(
        trailing: Trailing
    ) where Trailing : TrailingValue<*> {
        content.setTrailing(trailing)
    }

    // Start margin stored on the label, 0 when none is set
    private fun ContentPlacement<ThreePartItem>.labelMarginStart(): Int {
        return content.labelBase.margins?.start ?: 0
    }

    // End margin stored on the label, 0 when none is set
    private fun ContentPlacement<ThreePartItem>.labelMarginEnd(): Int {
        return content.labelBase.margins?.end ?: 0
    }
}
