/*
 * Wraps the separator layout, whose root view is itself a horizontal divider widget, in a typed
 * holder. The inflate method creates the view and then passes it to bind. Callers can also pass an
 * existing view straight to bind. Either way, the same view object ends up as both the root and
 * the separator field.
 */
package module.features.keypair.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import module.libraries.widget.divider.WidgetDividerHorizontal;

import app.res2.LayoutConstants;

public final class ViewTemplateSeparatorBinding implements ViewBinding {
  /**
   * The root UI element.
   */
  @NonNull
  private final WidgetDividerHorizontal rootView;

  @NonNull
  public final WidgetDividerHorizontal separator;

  private ViewTemplateSeparatorBinding(@NonNull WidgetDividerHorizontal rootView,
      @NonNull WidgetDividerHorizontal separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public WidgetDividerHorizontal getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateSeparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. The root is cast and reused as the separator, so a root of any
    // other type fails with a ClassCastException.
    WidgetDividerHorizontal view = (WidgetDividerHorizontal) rootView;
    return new ViewTemplateSeparatorBinding((WidgetDividerHorizontal) rootView, view);
  }

  @NonNull
  public static ViewTemplateSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToRoot) {
    // Passing false makes inflate return the layout's own root rather than the parent. Adding the
    // view afterwards keeps that true even when attachToRoot is set.
    View view = inflater.inflate(LayoutConstants.view_template_separator, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }
}
