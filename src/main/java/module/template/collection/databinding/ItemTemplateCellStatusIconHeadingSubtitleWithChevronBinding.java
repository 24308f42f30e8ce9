/*
 * Wraps a layout whose root view is a ContentStatusIconHeadingSubtitleWithChevron, storing only
 * that root and binding no children. inflate produces the view and hands it to bind, which casts
 * it and passes it to the private constructor for getRoot.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import module.libraries.widget.component.ui.content.ContentStatusIconHeadingSubtitleWithChevron;

import res.Layouts;

public final class ItemTemplateCellStatusIconHeadingSubtitleWithChevronBinding implements ViewBinding {
  @NonNull
  private final ContentStatusIconHeadingSubtitleWithChevron rootView;

  @NonNull
  public static ItemTemplateCellStatusIconHeadingSubtitleWithChevronBinding bind(@NonNull View rootView) {
    // A null root fails here naming rootView; a non-null root of another type passes and fails at
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTemplateCellStatusIconHeadingSubtitleWithChevronBinding((ContentStatusIconHeadingSubtitleWithChevron) rootView);
  }

  @NonNull
  public static ItemTemplateCellStatusIconHeadingSubtitleWithChevronBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params while keeping the returned view
    // as the root; addView attaches it afterwards, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(Layouts.item_template_cell_status_icon_heading_subtitle_with_chevron, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ContentStatusIconHeadingSubtitleWithChevron getRoot() {
    return rootView;
  }

  private ItemTemplateCellStatusIconHeadingSubtitleWithChevronBinding(
      @NonNull ContentStatusIconHeadingSubtitleWithChevron rootView) {
    this.rootView = rootView;
  }
}
