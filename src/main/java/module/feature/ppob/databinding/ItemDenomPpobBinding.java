/*
 * Binds the item_denom_ppob layout, a LinearLayout holding a divider, a nested LinearLayout and
 * three text views. Either inflate overload ends in bind, which checks the five children in order
 * and reports the first absent id in a NullPointerException. On success the private constructor
 * stores them as non-null public fields.
 */
package module.feature.ppob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.ppob.R;

public final class ItemDenomPpobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout lyDesc;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textPrice;

  /**
   * The parameter descLayout is stored in the field lyDesc; both names refer to the same view.
   */
  private ItemDenomPpobBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull LinearLayout descLayout, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textName, @NonNull AppCompatTextView textPrice) {
    this.root = root;
    this.divider = divider;
    this.lyDesc = descLayout;
    this.textDescription = textDescription;
    this.textName = textName;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDenomPpobBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's layout_* attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDenomPpobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only supplying LayoutParams; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_denom_ppob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDenomPpobBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can report exactly which id was not found; for
    // example, divider present but ly_desc absent yields a message naming ly_desc.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ly_desc;
      // The field lyDesc is named after the layout id ly_desc.
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_name;
      // text_name here must resolve to an AppCompatTextView; a view of another class under that id
      // fails the assignment with ClassCastException rather than taking the missing-id path.
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      AppCompatTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      return new ItemDenomPpobBinding((LinearLayout) rootView, divider, descLayout,
          textDescription, textName, textPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
