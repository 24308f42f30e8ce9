/*
 * Binds a layout whose root view is itself a ContentIconHeadingSubtitleWithToggle, so it holds
 * only that root and looks up no children. inflate creates the view and hands it to bind, which
 * casts and wraps it for getRoot.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import module.libraries.widget.component.ui.content.ContentIconHeadingSubtitleWithToggle;

import res.Layouts;

public final class ItemTemplateCellIconHeadingSubtitleWithToggleBinding implements ViewBinding {
  @NonNull
  private final ContentIconHeadingSubtitleWithToggle rootView;

  @NonNull
  public static ItemTemplateCellIconHeadingSubtitleWithToggleBinding bind(@NonNull View rootView) {
    // A null root fails here with an exception naming the parameter; a non-null root of another
    // type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTemplateCellIconHeadingSubtitleWithToggleBinding((ContentIconHeadingSubtitleWithToggle) rootView);
  }

  @NonNull
  public static ItemTemplateCellIconHeadingSubtitleWithToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params without adding the view;
    // when attachToParent is true the root is added explicitly, so parent must then be non-null.
    View root = inflater.inflate(Layouts.item_template_cell_icon_heading_subtitle_with_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ContentIconHeadingSubtitleWithToggle getRoot() {
    return rootView;
  }

  private ItemTemplateCellIconHeadingSubtitleWithToggleBinding(
      @NonNull ContentIconHeadingSubtitleWithToggle rootView) {
    this.rootView = rootView;
  }
}
