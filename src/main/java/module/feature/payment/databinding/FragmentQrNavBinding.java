/*
 * Satisfies ViewBinding through getRoot alone; with only the implicit constructor, an instance
 * holds no views at all.
 */
package module.feature.payment.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentQrNavBinding implements ViewBinding {
  // Never assigned, so getRoot() returns null.
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
