/*
 * Implements ViewBinding by returning the private ConstraintLayout field rootView from getRoot; no
 * bind or inflate factory exists.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemTemplateCheckboxImageBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
