/*
 * Holds a ConstraintLayout root and returns it through getRoot. The shown class declares no child
 * views and no bind or inflate methods.
 */
package module.features.keypair.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewTemplateShimmerKeypairBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
