/*
 * Binds the fragment_delivery_information layout to ten typed views: an AppCompatImageView, a
 * cancel button, empty-state and shimmer-loading templates, a swipe-refresh container, a key-value
 * form, labels, a top bar and a divider. inflate builds the views unattached, adds them to parent
 * only when asked, and passes the root to bind. bind resolves each view by id in a fixed order and
 * either returns a binding whose fields are all non-null or throws, naming the first missing id.
 */
package module.mila.feature.delivery.databinding;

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

import id.branero.mila.delivery.R;

import module.features.keypair.view.FormKeyValueView;
import module.libraries.widget.button.WidgetButtonNude;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.template.collection.state.EmptyStateTemplate;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentDeliveryInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btClose;

  @NonNull
  public final WidgetButtonNude buttonCancelDelivery;

  @NonNull
  public final EmptyStateTemplate contentState;

  @NonNull
  public final FormKeyValueView keyValueView;

  @NonNull
  public final ShimmerLoadingStateTemplate shimmerLoading;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WidgetLabelBodySmall textSpotlight;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final ConstraintLayout topBarLayout;

  /**
   * Typed as a plain View, so a view of any class with the id view_divider satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, after all ten lookups have returned non-null views.
   */
  private FragmentDeliveryInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btClose, @NonNull WidgetButtonNude buttonCancelDelivery,
      @NonNull EmptyStateTemplate contentState, @NonNull FormKeyValueView keyValueView,
      @NonNull ShimmerLoadingStateTemplate shimmerLoading,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull WidgetLabelBodySmall textSpotlight,
      @NonNull AppCompatTextView textTitle, @NonNull ConstraintLayout topBarLayout,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.buttonCancelDelivery = buttonCancelDelivery;
    this.contentState = contentState;
    this.keyValueView = keyValueView;
    this.shimmerLoading = shimmerLoading;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textSpotlight = textSpotlight;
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
  public static FragmentDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent with false, so parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; a true value instead leads to parent.addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_delivery_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryInformationBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup keeps the failing view's id when the block is left by break;
    // no lookups run after the first failure.
    missingId: {
      id = R.id.bt_close;
      AppCompatImageView btClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.button_cancel_delivery;
      WidgetButtonNude buttonCancelDelivery = (WidgetButtonNude) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelDelivery == null) {
        break missingId;
      }

      id = R.id.content_state;
      EmptyStateTemplate contentState = (EmptyStateTemplate) ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      // key_value_view is also looked up by FragmentConfirmationDeliveryBinding; each binding
      // searches only under its own root.
      id = R.id.key_value_view;
      FormKeyValueView keyValueView = (FormKeyValueView) ViewBindings.findChildViewById(rootView, id);
      if (keyValueView == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      ShimmerLoadingStateTemplate shimmerLoading = (ShimmerLoadingStateTemplate) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_spotlight;
      WidgetLabelBodySmall textSpotlight = (WidgetLabelBodySmall) ViewBindings.findChildViewById(rootView, id);
      if (textSpotlight == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // top_bar_layout is a ConstraintLayout of its own, separate from the root ConstraintLayout
      // that is cast below.
      id = R.id.top_bar_layout;
      ConstraintLayout topBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // No cast is needed because the field type is View; this step fails only when no view has
      // the id.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDeliveryInformationBinding((ConstraintLayout) rootView, btClose,
          buttonCancelDelivery, contentState, keyValueView, shimmerLoading, swipeRefreshLayout,
          textSpotlight, textTitle, topBarLayout, viewDivider);
    }
    // Example: if every view through text_title is found but top_bar_layout is not, id equals
    // R.id.top_bar_layout, and getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
