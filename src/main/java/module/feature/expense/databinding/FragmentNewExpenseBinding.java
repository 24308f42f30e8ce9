/*
 * Ties the new-expense form layout to typed references. inflate builds the view tree and hands it
 * to bind, which finds each of the nine child widgets by id and passes them, with the ScrollView
 * root, to the private constructor. Callers read the public fields to reach the create button and
 * the input fields, and use getRoot as the content view. Only bind calls the constructor, and it
 * does so after every lookup succeeds, so an instance never holds a null field.
 */
package module.feature.expense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.expense.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldAmount;
import module.libraries.widget.field.WidgetFieldDate;
import module.libraries.widget.field.WidgetFieldFreeText;
import module.libraries.widget.field.WidgetFieldMenu;
import module.libraries.widget.field.WidgetFieldMulti;

public final class FragmentNewExpenseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WidgetButtonSolid btnCreate;

  @NonNull
  public final WidgetFieldAmount edtAmount;

  @NonNull
  public final WidgetFieldMenu edtCategory;

  @NonNull
  public final WidgetFieldMulti edtDescription;

  @NonNull
  public final WidgetFieldDate edtEndDate;

  @NonNull
  public final WidgetFieldMenu edtEndMonth;

  @NonNull
  public final WidgetFieldMenu edtFrequency;

  @NonNull
  public final WidgetFieldFreeText edtName;

  @NonNull
  public final WidgetFieldDate edtStartDate;

  private FragmentNewExpenseBinding(@NonNull ScrollView rootView,
      @NonNull WidgetButtonSolid btnCreate, @NonNull WidgetFieldAmount edtAmount,
      @NonNull WidgetFieldMenu edtCategory, @NonNull WidgetFieldMulti edtDescription,
      @NonNull WidgetFieldDate edtEndDate, @NonNull WidgetFieldMenu edtEndMonth,
      @NonNull WidgetFieldMenu edtFrequency, @NonNull WidgetFieldFreeText edtName,
      @NonNull WidgetFieldDate edtStartDate) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.edtAmount = edtAmount;
    this.edtCategory = edtCategory;
    this.edtDescription = edtDescription;
    this.edtEndDate = edtEndDate;
    this.edtEndMonth = edtEndMonth;
    this.edtFrequency = edtFrequency;
    this.edtName = edtName;
    this.edtStartDate = edtStartDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root; attachToRoot stays
    // false and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_new_expense, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewExpenseBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed. For example, if edt_amount and edt_name were both absent,
    // the scan stops at edt_amount and the message names that resource.
    missingId: {
      id = R.id.btn_create;
      // The result is assigned to the declared widget type, so a view with this id of another
      // class throws ClassCastException here instead of breaking out.
      WidgetButtonSolid btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      WidgetFieldAmount edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edt_category;
      WidgetFieldMenu edtCategory = ViewBindings.findChildViewById(rootView, id);
      if (edtCategory == null) {
        break missingId;
      }

      id = R.id.edt_description;
      WidgetFieldMulti edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edt_end_date;
      WidgetFieldDate edtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (edtEndDate == null) {
        break missingId;
      }

      id = R.id.edt_end_month;
      WidgetFieldMenu edtEndMonth = ViewBindings.findChildViewById(rootView, id);
      if (edtEndMonth == null) {
        break missingId;
      }

      id = R.id.edt_frequency;
      WidgetFieldMenu edtFrequency = ViewBindings.findChildViewById(rootView, id);
      if (edtFrequency == null) {
        break missingId;
      }

      id = R.id.edt_name;
      WidgetFieldFreeText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_start_date;
      WidgetFieldDate edtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (edtStartDate == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView; any other root throws
      // ClassCastException.
      return new FragmentNewExpenseBinding((ScrollView) rootView, btnCreate, edtAmount, edtCategory,
          edtDescription, edtEndDate, edtEndMonth, edtFrequency, edtName, edtStartDate);
    }
    // Turns the numeric id into its resource name, so the exception text names the view instead of
    // showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
