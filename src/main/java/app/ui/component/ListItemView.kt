/*
 * Describes a three-part list row: a label group in the middle, with an optional leading item and
 * trailing item on either side. The five type parameters tie the row's label binding to the exact
 * label, top-label and bottom-label types it carries. Callers set the label, leading and trailing
 * items, and the top and bottom label margins through the interface. The nested object offers
 * layout helpers that take a whole ListItemView and work on it from outside.
 */
package app.ui.component

import android.widget.LinearLayout
import app.ui.labels.LayoutItem

/**
 * LabelView must bind the same Label, TopLabel and BottomLabel named here, so a row and its label
 * view cannot disagree on label types at compile time.
 */
interface ListItemView<
        LabelView : LabelBinding<Label, TopLabel, BottomLabel>,
        Label : LayoutItem.LabelGroup,
        TopLabel : LayoutItem.TitledItem,
        BottomLabel : LayoutItem.DescribedItem,
        Model : LayoutItem.ThreePartItem
        > {

    fun setLabel2(label: Label)

    // Star projection accepts a leading value of any view type, unlike LeadingTrailingView, where
    // the view type is a type parameter and a margin is passed.
    fun <Leading : LayoutItem.LeadingValue<*>> setLeading(leading: Leading)
    fun <Trailing : LayoutItem.TrailingValue<*>> setTrailing(trailing: Trailing)

    // Each helper repeats all five type parameters because a nested object cannot see the
    // enclosing interface's type parameters.
    object ListItemViewLayouts {
        fun <
                LabelView : LabelBinding<Label, TopLabel, BottomLabel>,
                Label : LayoutItem.LabelGroup,
                TopLabel : LayoutItem.TitledItem,
                BottomLabel : LayoutItem.DescribedItem,
                Model : LayoutItem.ThreePartItem>
                layoutLabel(listItemView: ListItemView<LabelView, Label, TopLabel, BottomLabel, Model>) {
        }

        fun <
                LabelView : LabelBinding<Label, TopLabel, BottomLabel>,
                Label : LayoutItem.LabelGroup,
                TopLabel : LayoutItem.TitledItem,
                BottomLabel : LayoutItem.DescribedItem,
                Model : LayoutItem.ThreePartItem>
                buildLeadingLayout(listItemView: ListItemView<LabelView, Label, TopLabel, BottomLabel, Model>): LinearLayout? {
            return null
        }

        fun <
                LabelView : LabelBinding<Label, TopLabel, BottomLabel>,
                Label : LayoutItem.LabelGroup,
                TopLabel : LayoutItem.TitledItem,
                BottomLabel : LayoutItem.DescribedItem,
                Model : LayoutItem.ThreePartItem>
                buildTrailingLayout(listItemView: ListItemView<LabelView, Label, TopLabel, BottomLabel, Model>): LinearLayout? {
            return null
        }


    }

    // These margins have no defaults, unlike the 16 used by the other component setters, so
    // callers must always pass both values.
    fun setTopLabelMargins(topLabel: TopLabel, marginStart: Int, marginEnd: Int)
    fun setBottomLabelMargins(bottomLabel: BottomLabel, marginStart: Int, marginEnd: Int)
}
