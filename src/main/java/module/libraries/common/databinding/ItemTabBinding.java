package module.libraries.common.databinding;

import a2.a_2;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Binding that exposes only its RelativeLayout root and no child views.
 */
public final class ItemTabBinding implements a_2 {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
