package module.features.keypair.databinding;

import a2.a_2;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding that exposes only its root layout and no child views.
 */
public final class ViewTemplateShimmerKeypairBinding implements a_2 {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
