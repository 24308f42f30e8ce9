/*
 * Turns a three-part item (optional leading value, a label group with optional top and bottom
 * labels, optional trailing value) into one ContentPlacement case on a state flow. Each setter
 * edits the model in modelFlow in place, wraps its parts in a new ThreePartItem and passes it to
 * updateModel with gap values. updateModel picks an apply function by which of leading and
 * trailing are present. That function resolves the gaps and picks the placement by which labels
 * are present, while the two margin fields carry stored gaps between calls.
 */
package ui.label

import androidx.lifecycle.ViewModel
import app.layout.ContentPlacement
import app.ui.labels.LayoutItem
import app.ui.labels.Margins
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The casts of freshly built ThreePartItem objects to Model are unchecked, so no type check
 * happens at the cast itself.
 */
@Suppress("UNCHECKED_CAST")
class LabelLayoutViewModel<
        Label: LayoutItem.LabelGroup,
        TopLabel: LayoutItem.TitledItem,
        BottomLabel: LayoutItem.DescribedItem,
        Model : LayoutItem.ThreePartItem> : ViewModel() {

    /**
     * Every setter reads and mutates this value, and it is never reassigned here, so edits from
     * earlier setter calls stay on the same leading, label group and trailing objects.
     */
    private val modelFlow =
        MutableStateFlow<LayoutItem.ThreePartItem>(LayoutItem.DefaultThreePartItem())

    private val stateFlow =
        MutableStateFlow<ContentPlacement<LayoutItem.ThreePartItem>>(ContentPlacement.NoLabel)

    /**
     * Written only by applyNoLabels; the margin computations fall back to these when the model has
     * no usable margin of its own.
     */
    private var leadingMargin: Int = 0
    private var trailingMargin: Int = 0

    fun setBottomLabel(
        bottomLabel: BottomLabel,
        marginStart: Int,
        marginEnd: Int
    ) {
        // The bottom label goes onto the shared label group, so the ThreePartItem built below
        // still points at that group; marginStart and marginEnd are passed positionally as the
        // leading and trailing gaps.
        val currentModel = modelFlow.value
        currentModel.labelBase.bottomLabel = bottomLabel
        updateModel(LayoutItem.ThreePartItem(
            currentModel.leading,
            currentModel.labelBase,
            currentModel.trailing
        ) as Model, marginStart, marginEnd)
    }

    fun <Leading : LayoutItem.LeadingValue<*>> setLeading(
        leading: Leading,
        marginBetweenLeadingToLabel: Int
    ) {
        val currentModel = modelFlow.value
        // Only the leading gap is passed, so the trailing gap takes updateModel's default of 16.
        currentModel.leading = leading
        updateModel(LayoutItem.ThreePartItem(
            currentModel.leading,
            currentModel.labelBase,
            currentModel.trailing
        ) as Model, marginBetweenLeadingToLabel)
    }

    fun setTopLabel(
        topLabel: TopLabel,
        marginStart: Int,
        marginEnd: Int
    ) {
        val currentModel = modelFlow.value
        currentModel.labelBase.topLabel = topLabel
        updateModel(LayoutItem.ThreePartItem(
            currentModel.leading,
            currentModel.labelBase,
            currentModel.trailing
        ) as Model, marginStart, marginEnd)
    }

    fun <Trailing : LayoutItem.TrailingValue<*>> setTrailing(
        trailing: Trailing,
        marginBetweenLabelToTrailing: Int
    ) {
        val currentModel = modelFlow.value
        currentModel.trailing = trailing
        // The named argument leaves the leading gap at its default of 16.
        updateModel(LayoutItem.ThreePartItem(
            currentModel.leading,
            currentModel.labelBase,
            currentModel.trailing
        ) as Model, marginBetweenLabelToTrailing = marginBetweenLabelToTrailing)
    }

    /**
     * Returns the mutable flow rather than a read-only view, so callers can also assign its value.
     */
    fun getState() = stateFlow

    /**
     * The four branches cover every null combination of leading and trailing, so exactly one apply
     * function runs per call; for example, leading set with trailing null goes to
     * applyLeadingOnly, and marginBetweenLabelToTrailing is ignored.
     */
    fun updateModel(
        model: Model,
        marginBetweenLeadingToLabel: Int = 16,
        marginBetweenLabelToTrailing: Int = 16
    ) {
        if (model.leading != null && model.trailing != null) {
            applyBothLabels(model, marginBetweenLeadingToLabel, marginBetweenLabelToTrailing)
        }
        else if (model.leading != null && model.trailing == null) {
            applyLeadingOnly(model, marginBetweenLeadingToLabel)
        }
        else if (model.leading == null && model.trailing != null) {
            applyTrailingOnly(model, marginBetweenLabelToTrailing)
        }
        else if (model.leading == null && model.trailing == null) {
            applyNoLabels(model, marginBetweenLeadingToLabel, marginBetweenLabelToTrailing)
        }
    }

    private fun applyNoLabels(
        model: Model,
        marginBetweenLeadingToLabel: Int,
        marginBetweenLabelToTrailing: Int,
    ) {
        // Storing the gaps here lets a later update that has a leading or trailing value reuse
        // them, as long as they are positive and not 16.
        leadingMargin = marginBetweenLeadingToLabel
        trailingMargin = marginBetweenLabelToTrailing
        // With neither top nor bottom label set, no branch matches and stateFlow keeps its
        // previous value; the same holds in the other apply functions.
        if (model.labelBase.topLabel != null && model.labelBase.bottomLabel != null) {
            stateFlow.value = ContentPlacement.TopBottomLabel(model)
        } else if (model.labelBase.topLabel != null && model.labelBase.bottomLabel == null) {
            stateFlow.value = ContentPlacement.TopLabel(model)
        } else if (model.labelBase.topLabel == null && model.labelBase.bottomLabel != null) {
            stateFlow.value = ContentPlacement.BottomLabel(model)
        }
    }

    private fun applyBothLabels(
        model: Model,
        marginBetweenLeadingToLabel: Int,
        marginBetweenLabelToTrailing: Int
    ) {
        val leadingMarginEnd = computeLeadingMargin(model, marginBetweenLeadingToLabel)
        val trailingMarginStart = computeTrailingMargin(model, marginBetweenLabelToTrailing)

        // The first two positions are zero and the resolved gaps fill the last two; labelBase is
        // shared, so the compute functions on a later update read these margins first.
        model.labelBase.margins = Margins(0, 0, leadingMarginEnd, trailingMarginStart)

        if (model.labelBase.topLabel != null && model.labelBase.bottomLabel != null) {
            stateFlow.value = ContentPlacement.LeadingTopBottomLabelTrailing(model)
        }  else if (model.labelBase.topLabel != null && model.labelBase.bottomLabel == null) {
            stateFlow.value = ContentPlacement.LeadingTopLabelTrailing(model)
        } else if (model.labelBase.topLabel == null && model.labelBase.bottomLabel != null) {
            stateFlow.value = ContentPlacement.LeadingBottomLabelTrailing(model)
        }
    }

    private fun applyLeadingOnly(
        model: Model,
        marginBetweenLeadingToLabel: Int,
    ) {
        val leadingMarginEnd = computeLeadingMargin(model, marginBetweenLeadingToLabel)

        // Only the leading gap is resolved; the trailing position stays 0.
        model.labelBase.margins = Margins(0, 0, leadingMarginEnd, 0)

        if (model.labelBase.topLabel != null && model.labelBase.bottomLabel != null) {
            stateFlow.value = ContentPlacement.LeadingTopBottomLabel(model)
        } else if (model.labelBase.topLabel != null && model.labelBase.bottomLabel == null) {
            stateFlow.value = ContentPlacement.LeadingTopLabel(model)
        } else if (model.labelBase.topLabel == null && model.labelBase.bottomLabel != null) {
            stateFlow.value = ContentPlacement.LeadingBottomLabel(model)
        }
    }

    private fun applyTrailingOnly(
        model: Model,
        marginBetweenLabelToTrailing: Int,
    ) {
        val trailingMarginStart = computeTrailingMargin(model, marginBetweenLabelToTrailing)

        // Only the trailing gap is resolved; the leading position stays 0.
        model.labelBase.margins = Margins(0, 0, 0, trailingMarginStart)

        if (model.labelBase.topLabel != null && model.labelBase.bottomLabel != null) {
            stateFlow.value = ContentPlacement.TopBottomLabelTrailing(model)
        } else if (model.labelBase.topLabel != null && model.labelBase.bottomLabel == null) {
            stateFlow.value = ContentPlacement.TopLabelTrailing(model)
        } else if (model.labelBase.topLabel == null && model.labelBase.bottomLabel != null) {
            stateFlow.value = ContentPlacement.BottomLabelTrailing(model)
        }
    }

    // A positive margin other than the default 16 wins: first the model's own, then the stored one.
    private fun computeTrailingMargin(model: Model, marginBetweenLabelToTrailing: Int): Int {
        // The elvis binds tighter than the comparisons, so null margins count as 0. For example,
        // margins.end 24 gives 24, while 16 or null moves on to trailingMargin, and if that is 0
        // or 16 the argument (say the default 16) is used.
        val trailingMarginStart: Int =
            if (model.labelBase.margins?.end ?: 0 > 0 && model.labelBase.margins?.end ?: 0 != 16) {
                model.labelBase.margins?.end ?: 0
            } else {
                if (trailingMargin > 0 && trailingMargin != 16) trailingMargin else marginBetweenLabelToTrailing
            }
        return trailingMarginStart
    }

    // A positive margin other than the default 16 wins: first the model's own, then the stored one.
    private fun computeLeadingMargin(model: Model, marginBetweenLeadingToLabel: Int): Int {
        // Same order for the leading gap: margins.start 8 gives 8; otherwise a stored
        // leadingMargin of 20 gives 20; otherwise the argument is used.
        val leadingMarginEnd: Int =
            if (model.labelBase.margins?.start ?: 0 > 0 && model.labelBase.margins?.start ?: 0 != 16) {
                model.labelBase.margins?.start ?: 0
            } else {
                if (leadingMargin > 0 && leadingMargin != 16) leadingMargin else marginBetweenLeadingToLabel
            }
        return leadingMarginEnd
    }

}
