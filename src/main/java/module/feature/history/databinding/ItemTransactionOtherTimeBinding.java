/*
 * Holds typed references to the views of the item_transaction_other_time layout: a title, a radio
 * widget, a guideline and two date fields. Callers either inflate the layout through inflate,
 * which hands the new view to bind, or pass an existing view straight to bind. bind resolves each
 * child by ID and builds a holder whose fields are all final, or throws if any child is absent.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import id.branero.mila.history.R;

import module.libraries.common.widget.WidgetCustomRadio;
import module.libraries.widget.field.WidgetFieldDate;

/**
 * Root:                  androidx.constraintlayout.widget.ConstraintLayout
 * All View IDs:          R.id.edittext_from, R.id.edittext_to, R.id.guideline, R.id.radio, R.id.text_title
 */
public final class ItemTransactionOtherTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root view here and as containerLayout, so both
   * fields point at one object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final WidgetFieldDate edittextFrom;

  @NonNull
  public final WidgetFieldDate edittextTo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final WidgetCustomRadio radio;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ItemTransactionOtherTimeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull WidgetFieldDate editFromDate,
      @NonNull WidgetFieldDate editToDate, @NonNull Guideline guideline,
      @NonNull WidgetCustomRadio radio, @NonNull AppCompatTextView textTitle) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.edittextFrom = editFromDate;
    this.edittextTo = editToDate;
    this.guideline = guideline;
    this.radio = radio;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTransactionOtherTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // detached, so only the addView below decides attachment.
    View root = inflater.inflate(R.layout.item_transaction_other_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionOtherTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This is a cast rather than a lookup, because the root itself is the container; a root of
      // any other type fails here with ClassCastException before any ID is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // IDs are checked in this order, so if both edittext_from and radio are absent the error
      // names edittext_from.
      id = R.id.edittext_from;
      WidgetFieldDate editFromDate = (WidgetFieldDate) ViewBindings.findChildViewById(rootView, id);
      if (editFromDate == null) {
        break missingId;
      }

      id = R.id.edittext_to;
      WidgetFieldDate editToDate = (WidgetFieldDate) ViewBindings.findChildViewById(rootView, id);
      if (editToDate == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.radio;
      WidgetCustomRadio radio = (WidgetCustomRadio) ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemTransactionOtherTimeBinding((ConstraintLayout) rootView, containerLayout,
          editFromDate, editToDate, guideline, radio, textTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
