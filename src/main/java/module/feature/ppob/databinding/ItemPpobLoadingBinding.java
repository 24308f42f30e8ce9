/*
 * Holds a ConstraintLayout reference and returns it as the ViewBinding root; the class declares
 * nothing else.
 */
package module.feature.ppob.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPpobLoadingBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
