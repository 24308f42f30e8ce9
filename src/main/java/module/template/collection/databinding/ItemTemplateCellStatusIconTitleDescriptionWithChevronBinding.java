/*
 * Binds a layout rooted directly in a ContentStatusIconTitleDescriptionWithChevron, so only that
 * root is kept and no IDs are looked up. inflate creates the view and routes it through bind,
 * which validates and casts it before getRoot can return it.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import module.libraries.widget.component.ui.content.ContentStatusIconTitleDescriptionWithChevron;

import res.Layouts;

public final class ItemTemplateCellStatusIconTitleDescriptionWithChevronBinding implements ViewBinding {
  @NonNull
  private final ContentStatusIconTitleDescriptionWithChevron rootView;

  @NonNull
  public static ItemTemplateCellStatusIconTitleDescriptionWithChevronBinding bind(@NonNull View rootView) {
    // Null is rejected with the parameter name; a view of another class gets past this and throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTemplateCellStatusIconTitleDescriptionWithChevronBinding((ContentStatusIconTitleDescriptionWithChevron) rootView);
  }

  @NonNull
  public static ItemTemplateCellStatusIconTitleDescriptionWithChevronBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params because attach is false; the explicit addView below attaches
    // the root when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(Layouts.item_template_cell_status_icon_title_description_with_chevron, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ContentStatusIconTitleDescriptionWithChevron getRoot() {
    return rootView;
  }

  private ItemTemplateCellStatusIconTitleDescriptionWithChevronBinding(
      @NonNull ContentStatusIconTitleDescriptionWithChevron rootView) {
    this.rootView = rootView;
  }
}
