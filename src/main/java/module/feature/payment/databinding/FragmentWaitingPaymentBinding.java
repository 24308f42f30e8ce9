/*
 * Binds the fragment_waiting_payment layout, a ConstraintLayout showing an animated icon, an
 * amount with its label, a description and a confirmation button. inflate builds the tree and bind
 * resolves the five children by id. bind returns a binding only when every child is found, and
 * otherwise throws an error naming the first absent id.
 */
package module.feature.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import id.branero.mila.payment.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.label.WidgetLabelHeadingLarge;

public final class FragmentWaitingPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid btnPaymentReceived;

  /**
   * A Lottie view, not a static image; its animation is started and stopped through this view
   * rather than by setting a drawable.
   */
  @NonNull
  public final LottieAnimationView imgBigIcon;

  /**
   * Uses the large heading widget, while txtAmountLabel and txtDescription share the body widget
   * type, so those two can be swapped at the constructor without a compile error.
   */
  @NonNull
  public final WidgetLabelHeadingLarge txtAmount;

  @NonNull
  public final WidgetLabelBody txtAmountLabel;

  @NonNull
  public final WidgetLabelBody txtDescription;

  private FragmentWaitingPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid btnPaymentReceived, @NonNull LottieAnimationView imgBigIcon,
      @NonNull WidgetLabelHeadingLarge txtAmount, @NonNull WidgetLabelBody txtAmountLabel,
      @NonNull WidgetLabelBody txtDescription) {
    this.rootView = rootView;
    this.btnPaymentReceived = btnPaymentReceived;
    this.imgBigIcon = imgBigIcon;
    this.txtAmount = txtAmount;
    this.txtAmountLabel = txtAmountLabel;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_waiting_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitingPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out to the error below.
    int id;
    missingId: {
      // The button id is checked first, so a layout lacking both the button and the icon reports
      // btn_payment_received.
      id = R.id.btn_payment_received;
      WidgetButtonSolid btnPaymentReceived = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentReceived == null) {
        break missingId;
      }

      id = R.id.img_big_icon;
      LottieAnimationView imgBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBigIcon == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      WidgetLabelHeadingLarge txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_amount_label;
      WidgetLabelBody txtAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountLabel == null) {
        break missingId;
      }

      id = R.id.txt_description;
      WidgetLabelBody txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The root cast happens only here, after all five children are found.
      return new FragmentWaitingPaymentBinding((ConstraintLayout) rootView, btnPaymentReceived,
          imgBigIcon, txtAmount, txtAmountLabel, txtDescription);
    }
    // getResourceName converts the int id back to its package:id/name form so the message names
    // the view, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
