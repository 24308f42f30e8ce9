/*
 * Binds the FAQ list layout, rooted at a ConstraintLayout, to its five children: an empty-state
 * template, a shimmer loading template, a NestedScrollView container and two RecyclerViews for
 * category and popular entries. inflate builds R.layout.fragment_list_faq and passes the root to
 * bind. bind looks up each child by id in a fixed order and throws naming the first that is
 * absent. All fields are final and set once from the views it found.
 */
package module.feature.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.faq.R;

import module.template.collection.state.EmptyStateTemplate;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentListFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateTemplate contentState;

  @NonNull
  public final NestedScrollView rootContainer;

  @NonNull
  public final RecyclerView rvListCategoryFaq;

  @NonNull
  public final RecyclerView rvListPopularFaq;

  @NonNull
  public final ShimmerLoadingStateTemplate shimmerLoading;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private FragmentListFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateTemplate contentState, @NonNull NestedScrollView rootContainer,
      @NonNull RecyclerView rvListCategoryFaq, @NonNull RecyclerView rvListPopularFaq,
      @NonNull ShimmerLoadingStateTemplate shimmerLoading) {
    this.rootView = rootView;
    this.contentState = contentState;
    this.rootContainer = rootContainer;
    this.rvListCategoryFaq = rvListCategoryFaq;
    this.rvListPopularFaq = rvListPopularFaq;
    this.shimmerLoading = shimmerLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply the root's LayoutParams while inflate
    // still returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_list_faq, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListFaqBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A break jumps past the return to the throw, with id naming the lookup that failed.
    missingId: {
      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      // rootContainer is a child found by id. It is a different view from rootView, which is the
      // ConstraintLayout passed in.
      id = R.id.root_container;
      NestedScrollView rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.rv_list_category_faq;
      RecyclerView rvListCategoryFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvListCategoryFaq == null) {
        break missingId;
      }

      id = R.id.rv_list_popular_faq;
      RecyclerView rvListPopularFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvListPopularFaq == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      ShimmerLoadingStateTemplate shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentListFaqBinding((ConstraintLayout) rootView, contentState, rootContainer,
          rvListCategoryFaq, rvListPopularFaq, shimmerLoading);
    }
    // Example: if only rv_list_popular_faq is missing, the first three lookups pass and id still
    // equals R.id.rv_list_popular_faq, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
