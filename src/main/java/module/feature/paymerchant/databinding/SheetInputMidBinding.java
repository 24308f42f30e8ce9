/*
 * Implements ViewBinding with only getRoot, which returns whatever ConstraintLayout the rootView
 * field holds.
 */
package module.feature.paymerchant.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SheetInputMidBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
