/*
 * Tags a LabelGroup model with the text parts a label shows, following the same sealed pattern as
 * ContentPlacement.
 */
package app.layout

import app.ui.labels.LayoutItem.EmptyLabelGroup
import app.ui.labels.LayoutItem.LabelGroup

sealed class LabelVariant<Model : LabelGroup>(open val label: Model) {
  /**
   * Typed to LabelGroup, so it cannot stand in where a narrower model type is required.
   */
  object NoLabel : LabelVariant<LabelGroup>(EmptyLabelGroup())
  data class TitleOnly<Model : LabelGroup>(
      override val label: Model,
  ) : LabelVariant<Model>(label)

  data class DescriptionOnly<Model : LabelGroup>(
      override val label: Model,
  ) : LabelVariant<Model>(label)

  data class TitleAndDescription<Model : LabelGroup>(
      override val label: Model,
  ) : LabelVariant<Model>(label)
}
