/*
 * Holds a layout whose root is a ContentIconTitleDescriptionWithValueIconChevron, so the binding
 * keeps just that root and searches no children. inflate builds the view and delegates to bind,
 * which checks, casts and passes it to the private constructor for getRoot.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import module.libraries.widget.component.ui.content.ContentIconTitleDescriptionWithValueIconChevron;

import res.Layouts;

public final class ItemTemplateCellIconTitleDescriptionWithValueIconChevronBinding implements ViewBinding {
  @NonNull
  private final ContentIconTitleDescriptionWithValueIconChevron rootView;

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithValueIconChevronBinding bind(@NonNull View rootView) {
    // A null root throws with rootView as message; a root of another view class gets through and
    // fails on the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTemplateCellIconTitleDescriptionWithValueIconChevronBinding((ContentIconTitleDescriptionWithValueIconChevron) rootView);
  }

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithValueIconChevronBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater hands back the root itself with parent-derived layout
    // params; attaching happens by addView when requested, and then parent must be non-null.
    View root = inflater.inflate(Layouts.item_template_cell_icon_title_description_with_value_icon_chevron, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ContentIconTitleDescriptionWithValueIconChevron getRoot() {
    return rootView;
  }

  private ItemTemplateCellIconTitleDescriptionWithValueIconChevronBinding(
      @NonNull ContentIconTitleDescriptionWithValueIconChevron rootView) {
    this.rootView = rootView;
  }
}
