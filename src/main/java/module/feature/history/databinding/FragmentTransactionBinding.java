/*
 * Binds the transaction history layout to typed final fields. The layout has a toolbar with title,
 * search and download controls, a filter row, a summary toggle, a refreshable list, a shimmer
 * loading view, an empty-state template, and an included search section wrapped in its own binding
 * object. inflate builds the tree and calls bind. bind checks twenty-two children in a fixed order
 * and returns the holder, or throws naming the first absent id. Several fields are named
 * differently from their layout ids, and the constructor's parameter order differs from the field
 * order, so bind, the constructor and its assignments must change together.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.branero.mila.history.R;

import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.field.WidgetFieldSearch;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.libraries.widget.label.WidgetLabelTitleSmall;
import module.template.collection.state.EmptyStateTemplate;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentTransactionBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to ConstraintLayout only after every
   * child has been found.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout btDownloadHistory;

  /**
   * Filled from the bt_filter id through the constructor parameter btFilter.
   */
  public final WidgetLabelTitleSmall buttonFilter;

  public final FrameLayout btSearch;

  public final AppCompatImageView buttonArrow;

  public final ConstraintLayout buttonOpenSummary;

  public final AppCompatImageView buttonSearch;

  public final WidgetDividerHorizontal dividerFilter;

  public final WidgetDividerHorizontal dividerSummary;

  public final WidgetDividerHorizontal dividerToolbar;

  public final AppCompatImageView downloadHistory;

  public final WidgetFieldSearch editSearch;

  /**
   * Filled from the state id through the constructor parameter emptyState.
   */
  public final EmptyStateTemplate state;

  public final AppCompatImageView icChevronRight;

  public final AppCompatImageView ivSelect;

  public final LinearLayoutCompat linearFilterContainer;

  /**
   * A nested binding object rather than a view, built by PartialSearchHistoryBinding.bind from the
   * view found under partial_search.
   */
  public final PartialSearchHistoryBinding partialSearch;

  /**
   * Filled from the shimmer id through the constructor parameter shimmerLoading.
   */
  public final ShimmerLoadingStateTemplate loadingView;

  /**
   * Filled from the appCompatTextView2 id and typed as WidgetLabelSubtitle.
   */
  public final WidgetLabelSubtitle subtitle;

  public final WidgetLabelBodySmall textFilterLabel;

  public final RecyclerView transactionHistoryRecyclerView;

  public final SwipeRefreshLayout transactionHistorySwipeRefreshLayout;

  public final AppCompatTextView txtTitleTransactionHistory;

  /**
   * Parameters start with subtitle and then follow the lookup order in bind, not the field order.
   * Five parameters are AppCompatImageView, three are WidgetDividerHorizontal and two are
   * FrameLayout, so a misordered argument among them compiles and binds the wrong view.
   */
  private FragmentTransactionBinding(ConstraintLayout rootView,
      WidgetLabelSubtitle subtitle, FrameLayout btDownloadHistory,
      WidgetLabelTitleSmall btFilter, FrameLayout btSearch,
      AppCompatImageView buttonArrow, ConstraintLayout buttonOpenSummary,
      AppCompatImageView buttonSearch, WidgetDividerHorizontal dividerFilter,
      WidgetDividerHorizontal dividerSummary,
      WidgetDividerHorizontal dividerToolbar, AppCompatImageView downloadHistory,
      WidgetFieldSearch editSearch, AppCompatImageView icChevronRight,
      AppCompatImageView ivSelect, LinearLayoutCompat linearFilterContainer,
      PartialSearchHistoryBinding partialSearch,
      ShimmerLoadingStateTemplate shimmerLoading, EmptyStateTemplate emptyState,
      WidgetLabelBodySmall textFilterLabel,
      RecyclerView transactionHistoryRecyclerView,
      SwipeRefreshLayout transactionHistorySwipeRefreshLayout,
      AppCompatTextView txtTitleTransactionHistory) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.btDownloadHistory = btDownloadHistory;
    // The parameter btFilter lands in buttonFilter. The renamed pairs here and for loadingView and
    // state are where a rename must touch both sides.
    this.buttonFilter = btFilter;
    this.btSearch = btSearch;
    this.buttonArrow = buttonArrow;
    this.buttonOpenSummary = buttonOpenSummary;
    this.buttonSearch = buttonSearch;
    this.dividerFilter = dividerFilter;
    this.dividerSummary = dividerSummary;
    this.dividerToolbar = dividerToolbar;
    this.downloadHistory = downloadHistory;
    this.editSearch = editSearch;
    this.icChevronRight = icChevronRight;
    this.ivSelect = ivSelect;
    this.linearFilterContainer = linearFilterContainer;
    this.partialSearch = partialSearch;
    this.loadingView = shimmerLoading;
    this.state = emptyState;
    this.textFilterLabel = textFilterLabel;
    this.transactionHistoryRecyclerView = transactionHistoryRecyclerView;
    this.transactionHistorySwipeRefreshLayout = transactionHistorySwipeRefreshLayout;
    this.txtTitleTransactionHistory = txtTitleTransactionHistory;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTransactionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTransactionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTransactionBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup below breaks here with id naming that resource, which becomes the
    // exception message.
    missingId: {
      // The subtitle label lives under appCompatTextView2, and because it is checked first, its
      // absence is reported ahead of any other missing child.
      id = R.id.appCompatTextView2;
      WidgetLabelSubtitle subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.bt_download_history;
      FrameLayout btDownloadHistory = ViewBindings.findChildViewById(rootView, id);
      if (btDownloadHistory == null) {
        break missingId;
      }

      id = R.id.bt_filter;
      // The assignment casts to WidgetLabelTitleSmall, so a view of another class under bt_filter
      // throws ClassCastException instead of the missing-view message.
      WidgetLabelTitleSmall btFilter = ViewBindings.findChildViewById(rootView, id);
      if (btFilter == null) {
        break missingId;
      }

      id = R.id.bt_search;
      FrameLayout btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.button_arrow;
      AppCompatImageView buttonArrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonArrow == null) {
        break missingId;
      }

      id = R.id.button_open_summary;
      ConstraintLayout buttonOpenSummary = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenSummary == null) {
        break missingId;
      }

      id = R.id.button_search;
      AppCompatImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.divider_filter;
      WidgetDividerHorizontal dividerFilter = ViewBindings.findChildViewById(rootView, id);
      if (dividerFilter == null) {
        break missingId;
      }

      id = R.id.divider_summary;
      WidgetDividerHorizontal dividerSummary = ViewBindings.findChildViewById(rootView, id);
      if (dividerSummary == null) {
        break missingId;
      }

      id = R.id.divider_toolbar;
      WidgetDividerHorizontal dividerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dividerToolbar == null) {
        break missingId;
      }

      id = R.id.download_history;
      AppCompatImageView downloadHistory = ViewBindings.findChildViewById(rootView, id);
      if (downloadHistory == null) {
        break missingId;
      }

      id = R.id.edit_search;
      WidgetFieldSearch editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.ic_chevron_right;
      AppCompatImageView icChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (icChevronRight == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.linear_filter_container;
      LinearLayoutCompat linearFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearFilterContainer == null) {
        break missingId;
      }

      id = R.id.partial_search;
      // Only the include container is checked here, typed as a plain View so any container class
      // passes.
      View partialSearch = ViewBindings.findChildViewById(rootView, id);
      if (partialSearch == null) {
        break missingId;
      }
      // The nested binding is built right after its container is found and before the shimmer
      // lookup. If this call throws, bind stops before any later id is checked.
      PartialSearchHistoryBinding binding_partialSearch = PartialSearchHistoryBinding.bind(partialSearch);

      id = R.id.shimmer;
      // The local name shimmerLoading matches the constructor parameter; the field it ends up in
      // is loadingView.
      ShimmerLoadingStateTemplate shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.state;
      // The local name emptyState matches the constructor parameter; the field it ends up in is
      // state.
      EmptyStateTemplate emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.text_filter_label;
      WidgetLabelBodySmall textFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFilterLabel == null) {
        break missingId;
      }

      id = R.id.transactionHistoryRecyclerView;
      // Looked up anywhere below rootView, so it is found whether or not it sits inside the
      // swipe-refresh container.
      RecyclerView transactionHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.transactionHistorySwipeRefreshLayout;
      SwipeRefreshLayout transactionHistorySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistorySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_title_transaction_history;
      AppCompatTextView txtTitleTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTransactionHistory == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly, with the nested
      // binding, not the raw partial_search view, in the partialSearch slot.
      return new FragmentTransactionBinding((ConstraintLayout) rootView, subtitle, btDownloadHistory,
          btFilter, btSearch, buttonArrow, buttonOpenSummary, buttonSearch, dividerFilter,
          dividerSummary, dividerToolbar, downloadHistory, editSearch, icChevronRight, ivSelect,
          linearFilterContainer, binding_partialSearch, shimmerLoading, emptyState, textFilterLabel,
          transactionHistoryRecyclerView, transactionHistorySwipeRefreshLayout,
          txtTitleTransactionHistory);
    }
    // If both shimmer and state are missing, the message names shimmer, since it is checked first;
    // the name takes the form package:id/shimmer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
