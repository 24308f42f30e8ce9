package module.libraries.common.databinding;

import a2.a_2;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding that exposes only its ConstraintLayout root and no child views.
 */
public final class MilaAskBottomSheetBinding implements a_2 {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
