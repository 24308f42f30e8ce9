/*
 * Holds a layout whose root view is a ContentIconTitleDescriptionWithAccordion, so the binding
 * needs no child lookups and stores just that root. inflate builds the hierarchy and delegates to
 * bind, which casts it and passes it to the private constructor.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import module.libraries.widget.component.ui.content.ContentIconTitleDescriptionWithAccordion;

import res.Layouts;

public final class ItemTemplateCellIconTitleDescriptionWithAccordionBinding implements ViewBinding {
  @NonNull
  private final ContentIconTitleDescriptionWithAccordion rootView;

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithAccordionBinding bind(@NonNull View rootView) {
    // A null root throws with the parameter name; a root of the wrong view class is caught by the
    // cast that follows, as a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTemplateCellIconTitleDescriptionWithAccordionBinding((ContentIconTitleDescriptionWithAccordion) rootView);
  }

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithAccordionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only shapes the root's layout params; a true attachToParent then
    // calls addView on parent, which must not be null in that case.
    View root = inflater.inflate(Layouts.item_template_cell_icon_title_description_with_accordion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ContentIconTitleDescriptionWithAccordion getRoot() {
    return rootView;
  }

  private ItemTemplateCellIconTitleDescriptionWithAccordionBinding(
      @NonNull ContentIconTitleDescriptionWithAccordion rootView) {
    this.rootView = rootView;
  }
}
