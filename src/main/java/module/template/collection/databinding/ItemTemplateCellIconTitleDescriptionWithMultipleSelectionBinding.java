/*
 * Holds a layout whose root is a ContentIconTitleDescriptionWithMultipleSelection, so the binding
 * stores just that root and binds no children. inflate produces the view and delegates to bind,
 * which checks it for null, casts it and hands it to the private constructor.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import module.libraries.widget.component.ui.content.ContentIconTitleDescriptionWithMultipleSelection;

import res.Layouts;

public final class ItemTemplateCellIconTitleDescriptionWithMultipleSelectionBinding implements ViewBinding {
  @NonNull
  private final ContentIconTitleDescriptionWithMultipleSelection rootView;

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithMultipleSelectionBinding bind(@NonNull View rootView) {
    // Null fails here with the parameter name as message; a wrong view type survives this check
    // and throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTemplateCellIconTitleDescriptionWithMultipleSelectionBinding((ContentIconTitleDescriptionWithMultipleSelection) rootView);
  }

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithMultipleSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the root itself and uses parent only for layout
    // params; addView does the attaching when asked, and parent must then be non-null.
    View root = inflater.inflate(Layouts.item_template_cell_icon_title_description_with_multiple_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ContentIconTitleDescriptionWithMultipleSelection getRoot() {
    return rootView;
  }

  private ItemTemplateCellIconTitleDescriptionWithMultipleSelectionBinding(
      @NonNull ContentIconTitleDescriptionWithMultipleSelection rootView) {
    this.rootView = rootView;
  }
}
