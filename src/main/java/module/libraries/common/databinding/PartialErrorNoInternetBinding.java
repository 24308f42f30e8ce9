/*
 * Exposes a ConstraintLayout, held in a private non-final field, as the root required by
 * ViewBinding.
 */
package module.libraries.common.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PartialErrorNoInternetBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
