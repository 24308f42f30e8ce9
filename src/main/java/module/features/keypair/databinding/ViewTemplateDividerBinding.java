/*
 * Binds view_template_divider, whose root view is itself the divider. No child lookup is done, and
 * rootView and divider refer to the same View object. inflate creates the view, optionally
 * attaches it to parent, and then binds it.
 */
package module.features.keypair.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.LayoutConstants;

public final class ViewTemplateDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private ViewTemplateDividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the divider itself rather than parent.
    View root = inflater.inflate(LayoutConstants.view_template_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateDividerBinding bind(@NonNull View rootView) {
    // The explicit check is the only thing here that rejects a null root, since no child lookup
    // runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The divider is the root view, not a child, so no id is searched for.
    View divider = rootView;

    return new ViewTemplateDividerBinding(rootView, divider);
  }
}
