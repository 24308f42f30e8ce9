/*
 * Exposes a ConstraintLayout root through getRoot, holding no child view references.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentTransactionDetailBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
