/*
 * Presents a ConstraintLayout held in a field as the root view required by the ViewBinding
 * contract.
 */
package module.feature.info.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewTemplateInfoBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
