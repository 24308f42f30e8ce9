/*
 * Holds a ConstraintLayout root and returns it through getRoot. The shown class declares no child
 * fields and no bind or inflate methods.
 */
package module.libraries.common.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MilaAskBottomSheetBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
