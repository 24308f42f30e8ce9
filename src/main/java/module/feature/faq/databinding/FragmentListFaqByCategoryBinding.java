/*
 * Binds the per-category FAQ list layout, rooted at a ConstraintLayout, to five children: a
 * category-name title, a RecyclerView for entries, a NestedScrollView container, and the
 * empty-state and shimmer loading templates. inflate builds R.layout.fragment_list_faq_by_category
 * and hands the root to bind. bind resolves the children by id in a fixed order and throws naming
 * the first it cannot find. The content_state, root_container and shimmer_loading ids are the same
 * R.id constants the FAQ list binding uses, but each bind searches only the tree it is given.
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

import module.libraries.widget.label.WidgetLabelTitle;
import module.template.collection.state.EmptyStateTemplate;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentListFaqByCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateTemplate contentState;

  @NonNull
  public final NestedScrollView rootContainer;

  @NonNull
  public final RecyclerView rvListFaq;

  @NonNull
  public final ShimmerLoadingStateTemplate shimmerLoading;

  @NonNull
  public final WidgetLabelTitle tvCategoryName;

  /**
   * Private, so an instance only exists after bind has found all five views.
   */
  private FragmentListFaqByCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateTemplate contentState, @NonNull NestedScrollView rootContainer,
      @NonNull RecyclerView rvListFaq, @NonNull ShimmerLoadingStateTemplate shimmerLoading,
      @NonNull WidgetLabelTitle tvCategoryName) {
    this.rootView = rootView;
    this.contentState = contentState;
    this.rootContainer = rootContainer;
    this.rvListFaq = rvListFaq;
    this.shimmerLoading = shimmerLoading;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListFaqByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListFaqByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent. parent,
    // when given, still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_list_faq_by_category, parent, false);
    // A true flag with a null parent reaches addView on null, so callers pass a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListFaqByCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed check breaks to the throw after this block, leaving id on the view that was not
    // found.
    missingId: {
      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.root_container;
      NestedScrollView rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.rv_list_faq;
      RecyclerView rvListFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvListFaq == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      ShimmerLoadingStateTemplate shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      // tv_category_name is checked last, so it is named only when the four earlier lookups all
      // succeeded.
      id = R.id.tv_category_name;
      WidgetLabelTitle tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Casting here means a layout whose root is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view exception.
      return new FragmentListFaqByCategoryBinding((ConstraintLayout) rootView, contentState,
          rootContainer, rvListFaq, shimmerLoading, tvCategoryName);
    }
    // Example: if rv_list_faq is absent, id holds R.id.rv_list_faq and the message carries its
    // package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
