/*
 * Wraps the list_item_history_card_loadmore layout, a RelativeLayout whose only referenced child
 * is a ShimmerLoadingStateTemplate. inflate delegates to inflateWithParent with no parent, which
 * inflates the layout and hands the view to bind. bind finds the child by ID or throws naming that
 * ID.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.branero.mila.history.R;

import module.template.collection.state.ShimmerLoadingStateTemplate;

/**
 * Root:                  android.widget.RelativeLayout
 * All View IDs:          R.id.loadmoreProgressBar
 */
public final class ListItemHistoryCardLoadmoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Resolved from R.id.loadmoreProgressBar and cast to ShimmerLoadingStateTemplate in bind.
   */
  @NonNull
  public final ShimmerLoadingStateTemplate progressBar;

  private ListItemHistoryCardLoadmoreBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ShimmerLoadingStateTemplate progressBar) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListItemHistoryCardLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, and false means
    // nothing is attached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ListItemHistoryCardLoadmoreBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_history_card_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHistoryCardLoadmoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.loadmoreProgressBar;
      ShimmerLoadingStateTemplate progressBar =
          (ShimmerLoadingStateTemplate) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after the child is found, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new ListItemHistoryCardLoadmoreBinding((RelativeLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
