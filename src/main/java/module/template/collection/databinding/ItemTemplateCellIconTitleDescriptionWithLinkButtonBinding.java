/*
 * Binds a layout whose root view is a ContentIconTitleDescriptionWithLinkButton, so only that root
 * is kept and no child views are searched. inflate creates the view and hands it to bind, which
 * casts and wraps it for getRoot.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import module.libraries.widget.component.ui.content.ContentIconTitleDescriptionWithLinkButton;

import res.Layouts;

public final class ItemTemplateCellIconTitleDescriptionWithLinkButtonBinding implements ViewBinding {
  @NonNull
  private final ContentIconTitleDescriptionWithLinkButton rootView;

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithLinkButtonBinding bind(@NonNull View rootView) {
    // A null root throws naming rootView; a non-null root that is not a
    // ContentIconTitleDescriptionWithLinkButton fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTemplateCellIconTitleDescriptionWithLinkButtonBinding((ContentIconTitleDescriptionWithLinkButton) rootView);
  }

  @NonNull
  public static ItemTemplateCellIconTitleDescriptionWithLinkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root while parent
    // still supplies layout params; addView then attaches it, needing a non-null parent.
    View root = inflater.inflate(Layouts.item_template_cell_icon_title_description_with_link_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ContentIconTitleDescriptionWithLinkButton getRoot() {
    return rootView;
  }

  private ItemTemplateCellIconTitleDescriptionWithLinkButtonBinding(
      @NonNull ContentIconTitleDescriptionWithLinkButton rootView) {
    this.rootView = rootView;
  }
}
