/*
 * Wraps a layout whose root is a ContentIconHeadingSubtitleWithValueIconChevron, keeping that root
 * as its only reference since no child views are bound. inflate produces the view, bind checks and
 * casts it, and getRoot returns the same instance.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import module.libraries.widget.component.ui.content.ContentIconHeadingSubtitleWithValueIconChevron;

import res.Layouts;

public final class ItemTemplateCellIconHeadingSubtitleWithValueIconChevronBinding implements ViewBinding {
  @NonNull
  private final ContentIconHeadingSubtitleWithValueIconChevron rootView;

  @NonNull
  public static ItemTemplateCellIconHeadingSubtitleWithValueIconChevronBinding bind(@NonNull View rootView) {
    // Null is rejected with the parameter name as message; any other view type reaches the cast
    // and throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTemplateCellIconHeadingSubtitleWithValueIconChevronBinding((ContentIconHeadingSubtitleWithValueIconChevron) rootView);
  }

  @NonNull
  public static ItemTemplateCellIconHeadingSubtitleWithValueIconChevronBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params because attach is false; the explicit
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(Layouts.item_template_cell_icon_heading_subtitle_with_value_icon_chevron, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ContentIconHeadingSubtitleWithValueIconChevron getRoot() {
    return rootView;
  }

  private ItemTemplateCellIconHeadingSubtitleWithValueIconChevronBinding(
      @NonNull ContentIconHeadingSubtitleWithValueIconChevron rootView) {
    this.rootView = rootView;
  }
}
