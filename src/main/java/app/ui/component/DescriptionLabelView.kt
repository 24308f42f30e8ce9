/*
 * Adds an Int description color setter on top of every setter that LabelBinding declares for the
 * model and the top and bottom labels.
 */
package app.ui.component

import app.ui.labels.LayoutItem

interface DescriptionLabelView<Model : LayoutItem.LabelGroup, TopLabel : LayoutItem.TitledItem, BottomLabel : LayoutItem.DescribedItem> :
    LabelBinding<Model, TopLabel, BottomLabel> {

    fun setDescriptionColor(color: Int)

}
