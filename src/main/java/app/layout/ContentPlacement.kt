/*
 * Wraps a ThreePartItem model in a tag naming which label slots a layout uses, with each subclass
 * name combining leading, top, bottom and trailing parts. Callers pick a subclass when building a
 * layout, branch on it with an exhaustive when, and read the model from the shared content
 * property.
 */
package app.layout

import app.ui.labels.LayoutItem.DefaultThreePartItem
import app.ui.labels.LayoutItem.ThreePartItem

/**
 * Model is invariant, so a ContentPlacement of a narrower model type is not a
 * ContentPlacement<ThreePartItem>. Because the class is sealed, adding a subclass breaks every
 * exhaustive when over it until that when handles the new case.
 */
sealed class ContentPlacement<Model : ThreePartItem>(open val content: Model) {
  /**
   * One shared instance whose DefaultThreePartItem is created when the object is first
   * initialized; it fits only where ThreePartItem itself is the expected model type.
   */
  object NoLabel : ContentPlacement<ThreePartItem>(DefaultThreePartItem())
  /**
   * Redeclaring content in the constructor makes it part of equals, hashCode and copy for this and
   * each later data subclass.
   */
  data class BottomLabel<Model : ThreePartItem>(
      override val content: Model,
  ) : ContentPlacement<Model>(content)

  data class BottomLabelTrailing<Model : ThreePartItem>(
      override val content: Model,
  ) : ContentPlacement<Model>(content)

  data class LeadingBottomLabel<Model : ThreePartItem>(
      override val content: Model,
  ) : ContentPlacement<Model>(content)

  data class LeadingBottomLabelTrailing<Model : ThreePartItem>(
      override val content: Model,
  ) : ContentPlacement<Model>(content)

  data class LeadingTopBottomLabel<Model : ThreePartItem>(
      override val content: Model,
  ) : ContentPlacement<Model>(content)

  data class LeadingTopBottomLabelTrailing<Model : ThreePartItem>(
      override val content: Model,
  ) : ContentPlacement<Model>(content)

  data class LeadingTopLabel<Model : ThreePartItem>(
      override val content: Model,
  ) : ContentPlacement<Model>(content)

  data class LeadingTopLabelTrailing<Model : ThreePartItem>(
      override val content: Model,
  ) : ContentPlacement<Model>(content)

  data class TopBottomLabel<Model : ThreePartItem>(
      override val content: Model,
  ) : ContentPlacement<Model>(content)

  data class TopBottomLabelTrailing<Model : ThreePartItem>(
      override val content: Model,
  ) : ContentPlacement<Model>(content)

  data class TopLabel<Model : ThreePartItem>(
      override val content: Model,
  ) : ContentPlacement<Model>(content)

  data class TopLabelTrailing<Model : ThreePartItem>(
      override val content: Model,
  ) : ContentPlacement<Model>(content)
}
