/*
 * Presents a FrameLayout held in a field as the root view of a view binding.
 */
package module.feature.loading.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewComponentsPreloadBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
