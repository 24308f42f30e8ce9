package module.feature.auth.databinding;

import a2.a_2;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only a root layout, exposed through getRoot. It has no view fields.
 */
public final class FragmentCityBinding implements a_2 {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
