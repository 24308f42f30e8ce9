/*
 * Binds the inbox list layout, fragment_inbox_list, whose root is a SwipeRefreshLayout, to typed
 * fields for a RecyclerView of inbox items, a shimmer loading template and an empty-state
 * template. The inflate overloads inflate the layout and delegate to bind. bind looks up the three
 * children by id and then uses the root itself for the refresh-layout field, so getRoot and
 * swipeRefreshLayout return the same object.
 */
package module.feature.inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.inbox.R;

import module.template.collection.state.EmptyStateTemplate;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentInboxListBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout; kept separately because getRoot is declared on ViewBinding.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerInbox;

  @NonNull
  public final ShimmerLoadingStateTemplate shimmer;

  @NonNull
  public final EmptyStateTemplate state;

  /**
   * Exposes the root under a name that matches its role, letting callers set refresh listeners
   * without calling getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Receives the root twice, as rootView and as swipeRefreshLayout.
   */
  private FragmentInboxListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerInbox, @NonNull ShimmerLoadingStateTemplate shimmer,
      @NonNull EmptyStateTemplate state, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerInbox = recyclerInbox;
    this.shimmer = shimmer;
    this.state = state;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; if attachToParent is true, parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.fragment_inbox_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups follow recycler_inbox, shimmer, state; the first null breaks out with id still
    // naming it.
    missingId: {
      id = R.id.recycler_inbox;
      RecyclerView recyclerInbox = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInbox == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerLoadingStateTemplate shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.state;
      EmptyStateTemplate state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The refresh layout is the root, which findChildViewById would not find because it searches
      // only the root's children; it is therefore taken by a cast, which throws ClassCastException
      // for any other root type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentInboxListBinding((SwipeRefreshLayout) rootView, recyclerInbox, shimmer,
          state, swipeRefreshLayout);
    }
    // Reached only after a break; the recorded id becomes a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
