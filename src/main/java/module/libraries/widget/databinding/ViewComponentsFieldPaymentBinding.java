/*
 * Implements ViewBinding with one ConstraintLayout field, which getRoot returns; the class holds
 * no child-view references.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewComponentsFieldPaymentBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
