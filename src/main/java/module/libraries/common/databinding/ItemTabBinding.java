/*
 * Holds a RelativeLayout root and returns it through getRoot. The shown class declares no child
 * fields and no bind or inflate methods.
 */
package module.libraries.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
