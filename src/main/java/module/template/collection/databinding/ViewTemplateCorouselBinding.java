/*
 * Holds a ConstraintLayout and hands it back through getRoot; the class declares no constructor or
 * factory.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewTemplateCorouselBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
