/*
 * Exposes a frame layout as the root view through getRoot, the one method ViewBinding requires.
 */
package module.libraries.core.databinding;

import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class EmptyFragmentBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
