package module.libraries.common.databinding;

import a2.a_2;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Exposes only the root layout. No child views are held here.
 */
public final class MilaInputTextSearchBinding implements a_2 {
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
