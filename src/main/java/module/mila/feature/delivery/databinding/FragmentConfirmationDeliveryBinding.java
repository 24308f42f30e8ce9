/*
 * Binds the fragment_confirmation_delivery layout to nine typed view fields. The one-argument
 * inflate forwards with no parent. The three-argument inflate builds the tree and hands its root
 * to bind, which finds each required view by id under that root in a fixed order and throws at the
 * first one missing. A binding that is returned has every field holding a non-null view, and the
 * root is available from getRoot.
 */
package module.mila.feature.delivery.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.delivery.R;

import module.features.keypair.view.FormKeyValueView;
import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.info.WidgetInfoWarning;
import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelHeadingLarge;
import module.libraries.widget.label.WidgetLabelSubtitle;

public final class FragmentConfirmationDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid btNext;

  @NonNull
  public final WidgetDividerHorizontal divider;

  @NonNull
  public final WidgetInfoWarning infoWarning;

  @NonNull
  public final FormKeyValueView keyValueView;

  /**
   * A nested ConstraintLayout found under the root, separate from rootView even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout lyConfirm;

  @NonNull
  public final WidgetLabelBodySmall tvDepositBalanceLabel;

  @NonNull
  public final WidgetLabelSubtitle tvDepositBalance;

  @NonNull
  public final WidgetLabelBody tvLabelTotal;

  @NonNull
  public final WidgetLabelHeadingLarge tvTotal;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentConfirmationDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid btNext, @NonNull WidgetDividerHorizontal divider,
      @NonNull WidgetInfoWarning infoWarning, @NonNull FormKeyValueView keyValueView,
      @NonNull ConstraintLayout lyConfirm, @NonNull WidgetLabelBodySmall tvDepositBalanceLabel,
      @NonNull WidgetLabelSubtitle tvDepositBalance, @NonNull WidgetLabelBody tvLabelTotal,
      @NonNull WidgetLabelHeadingLarge tvTotal) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.divider = divider;
    this.infoWarning = infoWarning;
    this.keyValueView = keyValueView;
    this.lyConfirm = lyConfirm;
    this.tvDepositBalanceLabel = tvDepositBalanceLabel;
    this.tvDepositBalance = tvDepositBalance;
    this.tvLabelTotal = tvLabelTotal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false takes the path that never touches parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards means bind always gets the layout's
    // own root rather than parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_confirmation_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still identifies the missing view;
    // views later in the order are not looked up once one fails.
    missingId: {
      id = R.id.bt_next;
      WidgetButtonSolid btNext = (WidgetButtonSolid) ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.divider;
      WidgetDividerHorizontal divider = (WidgetDividerHorizontal) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_warning;
      WidgetInfoWarning infoWarning = (WidgetInfoWarning) ViewBindings.findChildViewById(rootView, id);
      if (infoWarning == null) {
        break missingId;
      }

      id = R.id.key_value_view;
      FormKeyValueView keyValueView = (FormKeyValueView) ViewBindings.findChildViewById(rootView, id);
      if (keyValueView == null) {
        break missingId;
      }

      id = R.id.ly_confirm;
      ConstraintLayout lyConfirm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyConfirm == null) {
        break missingId;
      }

      // Looked up by text_deposit_balance_label, a name whose prefix differs from the field it
      // fills, tvDepositBalanceLabel.
      id = R.id.text_deposit_balance_label;
      WidgetLabelBodySmall tvDepositBalanceLabel = (WidgetLabelBodySmall) ViewBindings.findChildViewById(rootView, id);
      if (tvDepositBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_deposit_balance;
      WidgetLabelSubtitle tvDepositBalance = (WidgetLabelSubtitle) ViewBindings.findChildViewById(rootView, id);
      if (tvDepositBalance == null) {
        break missingId;
      }

      id = R.id.tv_label_total;
      WidgetLabelBody tvLabelTotal = (WidgetLabelBody) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      WidgetLabelHeadingLarge tvTotal = (WidgetLabelHeadingLarge) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a layout whose root has any other type throws
      // ClassCastException.
      return new FragmentConfirmationDeliveryBinding((ConstraintLayout) rootView, btNext, divider,
          infoWarning, keyValueView, lyConfirm, tvDepositBalanceLabel, tvDepositBalance,
          tvLabelTotal, tvTotal);
    }
    // Example: if bt_next and divider resolve but info_warning does not, id is R.id.info_warning
    // here and the exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
