/*
 * Exposes a ConstraintLayout as its root through the ViewBinding contract, with no child
 * references and no inflate or bind method.
 */
package module.feature.capture.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewTemplateFaceDetectionBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
