/*
 * Implements ViewBinding with one ConstraintLayout field, which getRoot returns as the binding's
 * root.
 */
package module.feature.home.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityNewHomeBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
