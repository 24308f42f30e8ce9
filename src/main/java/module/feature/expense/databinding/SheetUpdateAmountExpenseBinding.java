/*
 * Binds the update-amount sheet layout to typed fields under a ConstraintLayout root: an amount
 * field, an update button and a close view. The one-argument inflate delegates with no parent, and
 * the three-argument one inflates and optionally attaches. Both end in bind, which resolves the
 * three ids and builds the instance, or throws naming the first id not found.
 */
package module.feature.expense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.expense.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldAmount;

public final class SheetUpdateAmountExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetFieldAmount amount;

  /**
   * Typed only as View, so callers get just View methods, such as setting a click listener,
   * without casting.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final WidgetButtonSolid updateAmountButton;

  /**
   * Parameters come in lookup order (button, close view, amount), which differs from the field
   * declaration order, so bind's argument order must keep matching this list.
   */
  private SheetUpdateAmountExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid updateAmountButton, @NonNull View closeButton,
      @NonNull WidgetFieldAmount amount) {
    this.rootView = rootView;
    this.amount = amount;
    this.closeButton = closeButton;
    this.updateAmountButton = updateAmountButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetUpdateAmountExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetUpdateAmountExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_update_amount_expense, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetUpdateAmountExpenseBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Ids are tried as btn_update_amount, button_close, edt_amount; id keeps the last one tried,
    // so the throw below reports the failing one.
    missingId: {
      id = R.id.btn_update_amount;
      WidgetButtonSolid updateAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAmountButton == null) {
        break missingId;
      }

      id = R.id.button_close;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      WidgetFieldAmount amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      return new SheetUpdateAmountExpenseBinding((ConstraintLayout) rootView, updateAmountButton,
          closeButton, amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
