/*
 * Exposes the stored ConstraintLayout root of this binding through getRoot, the only method the
 * ViewBinding interface declares.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewComponentRibbonBottomRightBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
