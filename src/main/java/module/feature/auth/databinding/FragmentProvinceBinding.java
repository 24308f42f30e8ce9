/*
 * Implements the ViewBinding contract by returning its ConstraintLayout rootView field from
 * getRoot; it offers no inflate or bind factory.
 */
package module.feature.auth.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentProvinceBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
