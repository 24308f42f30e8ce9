/*
 * Wraps a layout whose root is a ContentIconTitleDescriptionWithChevron, so the binding carries
 * only that root and performs no ID lookups. inflate makes the view, bind casts it into the
 * private constructor, and getRoot returns it unchanged.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import module.libraries.widget.component.ui.content.ContentIconTitleDescriptionWithChevron;

import res.Layouts;

public final class ItemTemplateCellIconTitleDescriptionWithChevronBinding implements ViewBinding {
  @NonNull
  private final ContentIconTitleDescriptionWithChevron rootView;

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithChevronBinding bind(@NonNull View rootView) {
    // Rejects null with the parameter name; a root of another type gets past this and fails on the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTemplateCellIconTitleDescriptionWithChevronBinding((ContentIconTitleDescriptionWithChevron) rootView);
  }

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithChevronBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only, because attach is false; attaching happens through addView
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(Layouts.item_template_cell_icon_title_description_with_chevron, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ContentIconTitleDescriptionWithChevron getRoot() {
    return rootView;
  }

  private ItemTemplateCellIconTitleDescriptionWithChevronBinding(
      @NonNull ContentIconTitleDescriptionWithChevron rootView) {
    this.rootView = rootView;
  }
}
