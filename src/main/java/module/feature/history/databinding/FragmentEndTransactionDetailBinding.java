/*
 * Wraps the fragment_end_transaction_detail layout, whose fields reference a close image, a title
 * text, a nested top-bar ConstraintLayout, a plain divider View, a SwipeRefreshLayout, a key-value
 * view, a content-state template and three MaterialButtons. inflate creates the view tree and
 * passes the root to bind. bind looks up ten IDs and feeds them to a private constructor. The
 * constructor's parameter order differs from the field declaration order and places the three
 * buttons last, so the bind call and the constructor signature must be changed together.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;

import id.branero.mila.history.R;

import module.features.keypair.view.FormKeyValueView;
import module.template.collection.state.EmptyStateTemplate;

public final class FragmentEndTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btClose;

  @NonNull
  public final MaterialButton btChangeFee;

  @NonNull
  public final MaterialButton btCustomerInfo;

  @NonNull
  public final MaterialButton btShare;

  @NonNull
  public final EmptyStateTemplate contentState;

  @NonNull
  public final FormKeyValueView keyValueView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * A second ConstraintLayout distinct from rootView; getRoot returns rootView, never this one.
   */
  @NonNull
  public final ConstraintLayout topBarLayout;

  /**
   * Typed as plain View, so any element with R.id.view_divider satisfies bind, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * The three MaterialButtons come last here but are declared second to fourth among the fields.
   * They share a type, so reordering btChangeFee, btCustomerInfo and btShare here without
   * mirroring it in bind would compile and silently exchange the buttons.
   */
  private FragmentEndTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btClose, @NonNull EmptyStateTemplate contentState,
      @NonNull FormKeyValueView keyValueView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView textTitle, @NonNull ConstraintLayout topBarLayout,
      @NonNull View viewDivider, @NonNull MaterialButton btChangeFee,
      @NonNull MaterialButton btCustomerInfo, @NonNull MaterialButton btShare) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btChangeFee = btChangeFee;
    this.btCustomerInfo = btCustomerInfo;
    this.btShare = btShare;
    this.contentState = contentState;
    this.keyValueView = keyValueView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textTitle = textTitle;
    this.topBarLayout = topBarLayout;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_end_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndTransactionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups follow the constructor's parameter order, not the field order. That order decides
    // which ID is reported when several are missing.
    missingId: {
      id = R.id.bt_close;
      AppCompatImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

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

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      ConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The three button lookups run last, so if one of them and any earlier view are both absent,
      // the earlier view's ID is the one reported.
      id = R.id.bt_change_fee;
      MaterialButton btChangeFee = ViewBindings.findChildViewById(rootView, id);
      if (btChangeFee == null) {
        break missingId;
      }

      id = R.id.bt_customer_info;
      MaterialButton btCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btCustomerInfo == null) {
        break missingId;
      }

      id = R.id.bt_share;
      MaterialButton btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The arguments must stay in constructor order,
      // with btChangeFee, btCustomerInfo and btShare at the end.
      return new FragmentEndTransactionDetailBinding((ConstraintLayout) rootView, btClose,
          contentState, keyValueView, swipeRefreshLayout, textTitle, topBarLayout, viewDivider, btChangeFee,
          btCustomerInfo, btShare);
    }
    // For example, with every view present except bt_share, id is R.id.bt_share and the message
    // ends in ":id/bt_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
