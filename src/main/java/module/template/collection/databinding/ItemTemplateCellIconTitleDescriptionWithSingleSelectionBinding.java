/*
 * Wraps a layout rooted in a ContentIconTitleDescriptionWithSingleSelection, keeping that root as
 * its sole reference with no child lookups. inflate builds the view, bind validates and casts it
 * into the private constructor, and getRoot returns it.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import module.libraries.widget.component.ui.content.ContentIconTitleDescriptionWithSingleSelection;

import res.Layouts;

public final class ItemTemplateCellIconTitleDescriptionWithSingleSelectionBinding implements ViewBinding {
  @NonNull
  private final ContentIconTitleDescriptionWithSingleSelection rootView;

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithSingleSelectionBinding bind(@NonNull View rootView) {
    // A null root raises an exception naming rootView; a root of another class fails at the cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTemplateCellIconTitleDescriptionWithSingleSelectionBinding((ContentIconTitleDescriptionWithSingleSelection) rootView);
  }

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithSingleSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false parent only provides layout params and the inflated root is returned
    // as-is; a true attachToParent then adds it via addView, which needs a non-null parent.
    View root = inflater.inflate(Layouts.item_template_cell_icon_title_description_with_single_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ContentIconTitleDescriptionWithSingleSelection getRoot() {
    return rootView;
  }

  private ItemTemplateCellIconTitleDescriptionWithSingleSelectionBinding(
      @NonNull ContentIconTitleDescriptionWithSingleSelection rootView) {
    this.rootView = rootView;
  }
}
