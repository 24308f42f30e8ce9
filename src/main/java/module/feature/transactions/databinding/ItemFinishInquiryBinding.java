/*
 * Binds the item_finish_inquiry layout, a ConstraintLayout row with a guideline and two text views
 * for a key and its value. The three-argument inflate creates the row and hands it to bind. bind
 * looks up each child by id in order and throws a NullPointerException carrying the first missing
 * id's resource name.
 */
package module.feature.transactions.databinding;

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

import id.branero.mila.transactions.R;

public final class ItemFinishInquiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id guideline2, not from an id named guideline.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView textKey;

  @NonNull
  public final AppCompatTextView textValue;

  private ItemFinishInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatTextView textKey,
      @NonNull AppCompatTextView textValue) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.textKey = textKey;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.item_finish_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishInquiryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the id that returned null. For
    // example, it is R.id.text_key when the guideline was found but the key text was not.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.text_key;
      AppCompatTextView textKey = ViewBindings.findChildViewById(rootView, id);
      if (textKey == null) {
        break missingId;
      }

      id = R.id.text_value;
      AppCompatTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new ItemFinishInquiryBinding((ConstraintLayout) rootView, guideline, textKey,
          textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
