/*
 * Minimal binding that holds a ConstraintLayout root and returns it from getRoot; it has no
 * inflate or bind factory.
 */
package module.feature.auth.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentCityBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
