/*
 * Wraps the fragment_detail_settlement layout, whose fields reference a content-state template, a
 * key-value view and a SwipeRefreshLayout under a ConstraintLayout root. inflate builds the view
 * tree and forwards its root to bind. bind resolves the three IDs in order, throws on the first
 * one absent, and otherwise calls the private constructor.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.branero.mila.history.R;

import module.features.keypair.view.FormKeyValueView;
import module.template.collection.state.EmptyStateTemplate;

public final class FragmentDetailSettlementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateTemplate contentState;

  @NonNull
  public final FormKeyValueView keyValueView;

  /**
   * bind checks only that each ID exists somewhere below the root, not how contentState,
   * keyValueView and this view are nested.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameter types are all distinct, so an argument order mistake in bind would not compile.
   */
  private FragmentDetailSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateTemplate contentState, @NonNull FormKeyValueView keyValueView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contentState = contentState;
    this.keyValueView = keyValueView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_detail_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailSettlementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order is content_state, key_value_view, swipe_refresh_layout. For example, a layout
    // missing only swipe_refresh_layout fails after the first two lookups succeed.
    missingId: {
      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.key_value_view;
      FormKeyValueView keyValueView = ViewBindings.findChildViewById(rootView, id);
      if (keyValueView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentDetailSettlementBinding((ConstraintLayout) rootView, contentState,
          keyValueView, swipeRefreshLayout);
    }
    // Reports the full resource name, e.g. a message ending in ":id/key_value_view" when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
