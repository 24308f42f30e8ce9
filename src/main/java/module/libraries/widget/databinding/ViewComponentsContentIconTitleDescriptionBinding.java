/*
 * Implements ViewBinding by returning the ConstraintLayout held in root from getRoot; no child
 * views are bound.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewComponentsContentIconTitleDescriptionBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
