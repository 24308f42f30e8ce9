/*
 * Binds a list-row layout to its four text views for amount, description, end date and name, under
 * a ConstraintLayout root. inflate builds the row and passes it to bind, which looks up each text
 * view by id and fails with the missing id's name when one is absent. Only the three-argument
 * inflate exists, so callers always supply a parent and the attach flag.
 */
package module.feature.expense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.expense.R;

public final class ItemExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView endDateText;

  @NonNull
  public final AppCompatTextView nameText;

  private ItemExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView endDateText, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.descriptionText = descriptionText;
    this.endDateText = endDateText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row the parent's layout params, and the
    // attachToParent flag below decides whether it is added.
    View root = inflater.inflate(R.layout.item_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpenseBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run text_amount, text_description, text_end_date, text_name. A break leaves id on
    // the one that failed, so with text_description missing the message names text_description
    // even if text_name is missing too.
    missingId: {
      id = R.id.text_amount;
      // Assignment to AppCompatTextView means a view with this id of another class throws
      // ClassCastException instead of breaking out.
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.text_end_date;
      AppCompatTextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast needs a ConstraintLayout at the
      // top of the row layout.
      return new ItemExpenseBinding((ConstraintLayout) rootView, amountText, descriptionText,
          endDateText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
