/*
 * Wraps the fragment_change_amount_receipt layout, whose fields reference an update button, a
 * content-state template, an amount field, a fee info widget and a key-value view. inflate builds
 * the view tree and forwards its root to bind. bind resolves the five IDs in order and only then
 * calls the private constructor, so a returned binding never holds a null view.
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

import id.branero.mila.history.R;

import module.features.keypair.view.FormKeyValueView;
import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldAmount;
import module.libraries.widget.info.WidgetInfoDefault;
import module.template.collection.state.EmptyStateTemplate;

public final class FragmentChangeAmountReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is buttonUpdateAmount, but it is resolved from R.id.btn_update_amount and passed in
   * as btnUpdateAmount. Renaming one of these does not rename the others.
   */
  @NonNull
  public final WidgetButtonSolid buttonUpdateAmount;

  @NonNull
  public final EmptyStateTemplate contentState;

  @NonNull
  public final WidgetFieldAmount edtAmount;

  @NonNull
  public final WidgetInfoDefault infoFee;

  @NonNull
  public final FormKeyValueView keyValueView;

  /**
   * Each parameter has a distinct type except the root, so a misordered argument in bind fails to
   * compile rather than binding silently.
   */
  private FragmentChangeAmountReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid btnUpdateAmount, @NonNull EmptyStateTemplate contentState,
      @NonNull WidgetFieldAmount edtAmount, @NonNull WidgetInfoDefault infoFee,
      @NonNull FormKeyValueView keyValueView) {
    this.rootView = rootView;
    this.buttonUpdateAmount = btnUpdateAmount;
    this.contentState = contentState;
    this.edtAmount = edtAmount;
    this.infoFee = infoFee;
    this.keyValueView = keyValueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeAmountReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeAmountReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent after inflation, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_change_amount_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeAmountReceiptBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field declaration order: btn_update_amount, content_state, edt_amount,
    // info_fee, key_value_view. The first ID found missing is the one reported.
    missingId: {
      id = R.id.btn_update_amount;
      WidgetButtonSolid btnUpdateAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateAmount == null) {
        break missingId;
      }

      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      WidgetFieldAmount edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.info_fee;
      WidgetInfoDefault infoFee = ViewBindings.findChildViewById(rootView, id);
      if (infoFee == null) {
        break missingId;
      }

      id = R.id.key_value_view;
      FormKeyValueView keyValueView = ViewBindings.findChildViewById(rootView, id);
      if (keyValueView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new FragmentChangeAmountReceiptBinding((ConstraintLayout) rootView, btnUpdateAmount,
          contentState, edtAmount, infoFee, keyValueView);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a layout lacking
    // info_fee yields a message ending in ":id/info_fee".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
