/*
 * Exposes a ConstraintLayout root through the ViewBinding interface and declares no child view
 * fields and no inflate or bind method.
 */
package module.mila.feature.delivery.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentTemplateSampleBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
