package module.feature.history.databinding;

import a2.a_2;

import android.widget.RelativeLayout;

/**
 * Root:                  android.widget.RelativeLayout
 */
public final class ViewTabHistoryBinding implements a_2 {
  private RelativeLayout rootLayout;

  /**
   * Returns the RelativeLayout root; no child views are bound here.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
