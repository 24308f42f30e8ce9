/*
 * Implements ViewBinding with a single ConstraintLayout field that getRoot returns; no child-view
 * references are held.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewComponentsInputImageBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
