/*
 * Implements ViewBinding by holding a ConstraintLayout root field and returning it from getRoot,
 * with no inflate or bind factory.
 */
package module.feature.dynamicform.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewToolbarDynamicFormBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
