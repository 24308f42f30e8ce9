/*
 * Wraps the activity_summary layout, whose fields reference back and filter image buttons, a
 * filter label, a title text, two horizontal dividers, a transaction RecyclerView, a shimmer
 * loading template and an empty-state template. inflate creates the view tree and hands its root
 * to bind. bind resolves the nine child IDs in a fixed order and calls the private constructor
 * only when all of them are found. Nothing here sets visibility, listeners or adapters; the
 * binding only holds references for the caller to drive.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.branero.mila.history.R;

import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.template.collection.state.EmptyStateTemplate;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class ActivitySummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatImageView buttonFilter;

  /**
   * Typed as ShimmerLoadingStateTemplate and resolved from R.id.contentLoadingProgressBar, one of
   * two camel-case IDs in this layout. The other is transactionHistoryRecyclerView.
   */
  @NonNull
  public final ShimmerLoadingStateTemplate contentLoadingProgressBar;

  @NonNull
  public final WidgetDividerHorizontal dividerFilter;

  @NonNull
  public final WidgetDividerHorizontal dividerToolbar;

  @NonNull
  public final EmptyStateTemplate noConnectionState;

  @NonNull
  public final AppCompatTextView textFilterLabel;

  @NonNull
  public final RecyclerView transactionHistoryRecyclerView;

  @NonNull
  public final AppCompatTextView txtTitleTransactionHistory;

  /**
   * Arguments are positional, and buttonBack/buttonFilter and dividerFilter/dividerToolbar each
   * share a type. Swapping either pair at the call in bind would still compile but would bind the
   * wrong views.
   */
  private ActivitySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull AppCompatImageView buttonFilter,
      @NonNull ShimmerLoadingStateTemplate contentLoadingProgressBar,
      @NonNull WidgetDividerHorizontal dividerFilter,
      @NonNull WidgetDividerHorizontal dividerToolbar, @NonNull EmptyStateTemplate noConnectionState,
      @NonNull AppCompatTextView textFilterLabel,
      @NonNull RecyclerView transactionHistoryRecyclerView,
      @NonNull AppCompatTextView txtTitleTransactionHistory) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonFilter = buttonFilter;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.dividerFilter = dividerFilter;
    this.dividerToolbar = dividerToolbar;
    this.noConnectionState = noConnectionState;
    this.textFilterLabel = textFilterLabel;
    this.transactionHistoryRecyclerView = transactionHistoryRecyclerView;
    this.txtTitleTransactionHistory = txtTitleTransactionHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching it gives the root layout params suited to parent.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each id assignment precedes its lookup, so a break leaves id naming exactly the view that
    // was missing. Falling through to the return means all nine lookups succeeded.
    missingId: {
      id = R.id.button_back;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_filter;
      AppCompatImageView buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.contentLoadingProgressBar;
      ShimmerLoadingStateTemplate contentLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.divider_filter;
      WidgetDividerHorizontal dividerFilter = ViewBindings.findChildViewById(rootView, id);
      if (dividerFilter == null) {
        break missingId;
      }

      id = R.id.divider_toolbar;
      WidgetDividerHorizontal dividerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dividerToolbar == null) {
        break missingId;
      }

      id = R.id.no_connection_state;
      EmptyStateTemplate noConnectionState = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionState == null) {
        break missingId;
      }

      id = R.id.text_filter_label;
      AppCompatTextView textFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFilterLabel == null) {
        break missingId;
      }

      // Looks below rootView, not at rootView itself, so the RecyclerView must be a descendant of
      // the root.
      id = R.id.transactionHistoryRecyclerView;
      RecyclerView transactionHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_title_transaction_history;
      AppCompatTextView txtTitleTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTransactionHistory == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise. Argument order must match the constructor parameters one for one.
      return new ActivitySummaryBinding((ConstraintLayout) rootView, buttonBack, buttonFilter,
          contentLoadingProgressBar, dividerFilter, dividerToolbar, noConnectionState,
          textFilterLabel, transactionHistoryRecyclerView, txtTitleTransactionHistory);
    }
    // For example, if button_back and button_filter resolve but contentLoadingProgressBar does
    // not, id is R.id.contentLoadingProgressBar and the later six IDs are never checked. Only that
    // first gap is reported, even if others are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
