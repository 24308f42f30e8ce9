package module.feature.history.databinding;

import a2.a_2;

import android.widget.RelativeLayout;

/**
 * Root:                  android.widget.RelativeLayout
 */
public final class ListItemHistoryLoadmoreBinding implements a_2 {
  private RelativeLayout rootLayout;

  /**
   * Returns the RelativeLayout root; this layout binds no child views.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
