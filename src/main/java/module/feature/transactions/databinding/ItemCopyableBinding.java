/*
 * Binds the item_copyable layout, a ConstraintLayout row holding a key label, a value text and a
 * copy button. Only the three-argument inflate exists, so callers must supply the parent and the
 * attach choice. inflate passes the new tree to bind, which finds the three children by id and
 * throws a NullPointerException naming the first one it cannot find.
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

import id.branero.mila.transactions.R;

import module.libraries.widget.button.WidgetButtonNude;
import module.libraries.widget.label.WidgetLabelBodySmall;

public final class ItemCopyableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonNude buttonCopy;

  @NonNull
  public final WidgetLabelBodySmall textKey;

  @NonNull
  public final AppCompatTextView textValue;

  private ItemCopyableBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonNude buttonCopy, @NonNull WidgetLabelBodySmall textKey,
      @NonNull AppCompatTextView textValue) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.textKey = textKey;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCopyableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent lends layout params to the row, and the attach
    // below, which needs that parent, happens afterwards.
    View root = inflater.inflate(R.layout.item_copyable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCopyableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button_copy, text_key, text_value. id keeps the last one tried, so
    // the error names the first missing view.
    missingId: {
      id = R.id.button_copy;
      WidgetButtonNude buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.text_key;
      WidgetLabelBodySmall textKey = ViewBindings.findChildViewById(rootView, id);
      if (textKey == null) {
        break missingId;
      }

      id = R.id.text_value;
      AppCompatTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // A row whose root is not a ConstraintLayout fails here with ClassCastException.
      return new ItemCopyableBinding((ConstraintLayout) rootView, buttonCopy, textKey, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
