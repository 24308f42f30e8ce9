package module.feature.dynamicform.databinding;

import a2.a_2;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only a root layout; no child views are bound here.
 */
public final class ViewToolbarDynamicFormBinding implements a_2 {
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
