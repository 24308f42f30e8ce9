/*
 * Binds the item_denom layout: a LinearLayout root holding a divider, a nested LinearLayout and
 * three AppCompatTextViews. Instances are created only through inflate or bind. inflate builds the
 * views, and bind resolves the five children by id, so every public field of a returned instance
 * is non-null. A missing child stops the lookup and raises a NullPointerException naming its id.
 */
package module.feature.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.transfer.R;

public final class ItemDenomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ItemDenomBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout descriptionLayout, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textName, @NonNull AppCompatTextView textPrice) {
    this.rootView = rootView;
    this.divider = divider;
    // The ly_desc view arrives as the descriptionLayout parameter and is kept in lyDesc.
    this.lyDesc = descriptionLayout;
    this.textDescription = textDescription;
    this.textName = textName;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDenomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDenomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it to derive layout params for the root. Passing
    // false leaves attaching to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_denom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDenomBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block. That skips the constructor and
    // falls through to the error path.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ly_desc;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      AppCompatTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last. If the root has all five children but is another
      // type, the failure is a ClassCastException, not the missing-view error.
      return new ItemDenomBinding((LinearLayout) rootView, divider, descriptionLayout,
          textDescription, textName, textPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
