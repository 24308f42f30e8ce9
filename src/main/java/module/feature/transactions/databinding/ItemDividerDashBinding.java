/*
 * Exposes an AppCompatImageView as the root view of this ViewBinding, returned unchanged by
 * getRoot.
 */
package module.feature.transactions.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.appcompat.widget.AppCompatImageView;

public final class ItemDividerDashBinding implements ViewBinding {
  private AppCompatImageView rootView;

  @Override
  public AppCompatImageView getRoot() {
    return rootView;
  }
}
