/*
 * Exposes a RelativeLayout root through ViewBinding's getRoot, holding no child view references
 * and offering no inflate or bind method.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;

import android.widget.RelativeLayout;

/**
 * Root:                  android.widget.RelativeLayout
 */
public final class ListItemHistoryLoadmoreBinding implements ViewBinding {
  private RelativeLayout rootLayout;

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
