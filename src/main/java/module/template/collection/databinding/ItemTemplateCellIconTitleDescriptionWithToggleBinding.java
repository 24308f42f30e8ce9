/*
 * Binds a layout whose root view is a ContentIconTitleDescriptionWithToggle, holding only that
 * root since no child views are bound. inflate creates the view and passes it to bind, which casts
 * it and stores it for getRoot.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import module.libraries.widget.component.ui.content.ContentIconTitleDescriptionWithToggle;

import res.Layouts;

public final class ItemTemplateCellIconTitleDescriptionWithToggleBinding implements ViewBinding {
  @NonNull
  private final ContentIconTitleDescriptionWithToggle rootView;

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithToggleBinding bind(@NonNull View rootView) {
    // Null is refused with the parameter name; a non-null view of the wrong type reaches the cast
    // and throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTemplateCellIconTitleDescriptionWithToggleBinding((ContentIconTitleDescriptionWithToggle) rootView);
  }

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the layout params only, as attach is false; the addView below attaches the
    // root when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(Layouts.item_template_cell_icon_title_description_with_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ContentIconTitleDescriptionWithToggle getRoot() {
    return rootView;
  }

  private ItemTemplateCellIconTitleDescriptionWithToggleBinding(
      @NonNull ContentIconTitleDescriptionWithToggle rootView) {
    this.rootView = rootView;
  }
}
