/*
 * Binds one courier row: a ConstraintLayout with a selection icon, the courier name and the price.
 * The only inflate overload takes an explicit parent and attach flag and always ends in bind. bind
 * looks up iv_selected, tv_courier_name and tv_price in that order, and either returns a fully
 * populated instance or throws a NullPointerException naming the first missing ID.
 */
package module.mila.feature.delivery.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.delivery.R;

public final class ItemChooseCourierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courierName;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * The constructor takes selectedIcon before courierName and price. This matches bind's lookup
   * order rather than the order in which the fields are declared.
   */
  private ItemChooseCourierBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectedIcon, @NonNull TextView courierName, @NonNull TextView price) {
    this.rootView = rootView;
    this.courierName = courierName;
    this.price = price;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_courier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCourierBinding bind(@NonNull View rootView) {
    // Finds each required child view in order; the first missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.tv_courier_name;
      TextView courierName = ViewBindings.findChildViewById(rootView, id);
      if (courierName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so any other root type throws
      // ClassCastException after all three lookups pass.
      return new ItemChooseCourierBinding((ConstraintLayout) rootView, selectedIcon, courierName,
          price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
