/*
 * Declares setters for a label group model and its top and bottom labels, each typed by a generic
 * bounded by a LayoutItem kind. The nested helper object holds a generic bindLabel entry point
 * that takes any such binding.
 */
package app.ui.component

import app.ui.labels.LayoutItem

interface LabelBinding<Model : LayoutItem.LabelGroup, TopLabel : LayoutItem.TitledItem, BottomLabel : LayoutItem.DescribedItem> {
    fun setTopLabel2(topLabel: TopLabel)

    fun setModel(model: Model)
    fun setBottomLabel2(bottomLabel: BottomLabel)

    object LabelBindingHelper {
        fun <Model : LayoutItem.LabelGroup, TopLabel : LayoutItem.TitledItem, BottomLabel : LayoutItem.DescribedItem> bindLabel(labelBinding: LabelBinding<Model, TopLabel, BottomLabel>) {
        }
    }
}
