package module.feature.dynamicform.databinding;

import a2.a_2;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Exposes only its root layout and declares no child view fields.
 */
public final class ViewListPageBinding implements a_2 {
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
