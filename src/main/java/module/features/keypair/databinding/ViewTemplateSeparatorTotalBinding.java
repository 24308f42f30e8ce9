/*
 * Wraps the total-row separator layout, whose root is a plain View, in a holder that uses that
 * root as the separator too. The inflate method inflates and then binds. bind only rejects null,
 * and no type check or cast is made.
 */
package module.features.keypair.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.res2.LayoutConstants;

public final class ViewTemplateSeparatorTotalBinding implements ViewBinding {
  /**
   * The root UI element.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View separator;

  private ViewTemplateSeparatorTotalBinding(@NonNull View rootView, @NonNull View separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateSeparatorTotalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is applied, so any non-null view is accepted, and the same object becomes both root
    // and separator.
    View view = rootView;
    return new ViewTemplateSeparatorTotalBinding(rootView, view);
  }

  @NonNull
  public static ViewTemplateSeparatorTotalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToRoot) {
    // The view is created unattached, and the parent gets it only when attachToRoot is true. This
    // way bind always receives the inflated separator.
    View view = inflater.inflate(LayoutConstants.view_template_separator_total, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }
}
