/*
 * Gives typed access to a reference bottom sheet layout: a free-text amount field, a
 * create-transaction button and a close view under a ConstraintLayout root. The inflate overloads
 * feed into bind. Bind resolves each view by id and builds the binding only when all three are
 * found, otherwise it throws. Callers keep the binding and reach the widgets through its final
 * fields.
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

import id.branero.mila.payment.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldFreeText;

public final class SheetReferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetFieldFreeText amountField;

  @NonNull
  public final WidgetButtonSolid createTransactionButton;

  /**
   * Typed as a plain View, so any view kind with this id is accepted.
   */
  @NonNull
  public final View closeButton;

  private SheetReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetFieldFreeText amountField,
      @NonNull WidgetButtonSolid createTransactionButton, @NonNull View closeButton) {
    this.rootView = rootView;
    this.amountField = amountField;
    this.createTransactionButton = createTransactionButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. The caller must
    // size or attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens on the next lines, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sheet_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetReferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run close, create, amount. If both the close and amount views were absent, the
      // message would name btn_close because it is checked first.
      id = R.id.btn_close;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_create_transaction;
      WidgetButtonSolid createTransactionButton = ViewBindings.findChildViewById(rootView, id);
      if (createTransactionButton == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      WidgetFieldFreeText amountField = ViewBindings.findChildViewById(rootView, id);
      if (amountField == null) {
        break missingId;
      }

      // Arguments are positional and follow the constructor order, not the lookup order.
      return new SheetReferenceBinding((ConstraintLayout) rootView, amountField,
          createTransactionButton, closeButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
