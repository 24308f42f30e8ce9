/*
 * Exposes a ConstraintLayout as the root view of this ViewBinding, returned unchanged by getRoot.
 */
package module.feature.transaction.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewTemplateInputAmountBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
