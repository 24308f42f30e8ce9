/*
 * Binds view_template_info_box3 without exposing any child view; only the root ConstraintLayout is
 * kept and returned by getRoot. inflate creates the view, attaches it to parent on request, and
 * then binds it. bind does no child lookup, so it fails only on a null root or on a root that is
 * not a ConstraintLayout.
 */
package module.features.keypair.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.LayoutConstants;

public final class ViewTemplateInfoBox3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewTemplateInfoBox3Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateInfoBox3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated ConstraintLayout, not parent, is returned and bound.
    View root = inflater.inflate(LayoutConstants.view_template_info_box3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateInfoBox3Binding bind(@NonNull View rootView) {
    // This is the only null guard, since bind searches for no child ids.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new ViewTemplateInfoBox3Binding((ConstraintLayout) rootView);
  }
}
