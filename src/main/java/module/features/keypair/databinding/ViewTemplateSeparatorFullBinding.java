/*
 * Wraps the full-width separator layout in a typed holder. Its root is a horizontal divider, and
 * the same view also serves as the separator. The inflate method inflates the layout and delegates
 * to bind. bind does no child lookups: it checks for null, casts the root, and stores the one
 * object in both fields.
 */
package module.features.keypair.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import module.libraries.widget.divider.WidgetDividerHorizontal;

import app.res2.LayoutConstants;

public final class ViewTemplateSeparatorFullBinding implements ViewBinding {
  /**
   * The root UI element.
   */
  @NonNull
  private final WidgetDividerHorizontal rootView;

  @NonNull
  public final WidgetDividerHorizontal separator;

  private ViewTemplateSeparatorFullBinding(@NonNull WidgetDividerHorizontal rootView,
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
  public static ViewTemplateSeparatorFullBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The separator is the root view, cast once more. A root that is not a divider throws
    // ClassCastException before any binding is created.
    WidgetDividerHorizontal view = (WidgetDividerHorizontal) rootView;
    return new ViewTemplateSeparatorFullBinding((WidgetDividerHorizontal) rootView, view);
  }

  @NonNull
  public static ViewTemplateSeparatorFullBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false returns the layout root itself. When the flag is true, the
    // view is added to the parent afterwards, so bind always receives the separator and not the
    // parent.
    View view = inflater.inflate(LayoutConstants.view_template_separator_full, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }
}
