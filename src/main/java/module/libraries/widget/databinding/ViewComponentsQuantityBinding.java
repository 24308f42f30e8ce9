/*
 * Exposes a ConstraintLayout root through the ViewBinding contract, with getRoot returning the
 * rootView field.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewComponentsQuantityBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
