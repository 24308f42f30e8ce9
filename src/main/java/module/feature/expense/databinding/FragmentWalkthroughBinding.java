/*
 * Exposes the rootView field, a ConstraintLayout, as the root that ViewBinding callers get from
 * getRoot.
 */
package module.feature.expense.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentWalkthroughBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
