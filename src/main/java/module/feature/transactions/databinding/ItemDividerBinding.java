/*
 * Exposes a plain View as the root of this ViewBinding through getRoot.
 */
package module.feature.transactions.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

public final class ItemDividerBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
