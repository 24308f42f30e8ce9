/*
 * Binds one shipment-method row: a ConstraintLayout with an icon, a name, a description, a divider
 * view and a nested RecyclerView of couriers. Rows come from inflate, which takes an explicit
 * parent argument, or from bind directly. Every path goes through bind, which resolves all five
 * children before building the object, or throws a NullPointerException naming the first one
 * missing.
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
import androidx.recyclerview.widget.RecyclerView;

import id.branero.mila.delivery.R;

public final class ItemChooseShipmentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a list nested inside each row. This binding sets neither its adapter nor its layout
   * manager, so the caller has to provide both.
   */
  @NonNull
  public final RecyclerView courierList;

  @NonNull
  public final TextView description;

  /**
   * The divider is held as a plain View, so any view class placed under that ID binds without a
   * type error.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView shipmentMethodIcon;

  @NonNull
  public final TextView shipmentMethodName;

  /**
   * The parameter order follows bind's lookup order (icon, list, description, name, divider), not
   * the field declaration order.
   */
  private ItemChooseShipmentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shipmentMethodIcon, @NonNull RecyclerView courierList,
      @NonNull TextView description, @NonNull TextView shipmentMethodName, @NonNull View divider) {
    this.rootView = rootView;
    this.shipmentMethodIcon = shipmentMethodIcon;
    this.courierList = courierList;
    this.description = description;
    this.shipmentMethodName = shipmentMethodName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseShipmentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_shipment_method, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseShipmentMethodBinding bind(@NonNull View rootView) {
    // Finds each required child view in order; the first missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.iv_shipment_method;
      ImageView shipmentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (shipmentMethodIcon == null) {
        break missingId;
      }

      id = R.id.rv_courier;
      RecyclerView courierList = ViewBindings.findChildViewById(rootView, id);
      if (courierList == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_shipment_method;
      TextView shipmentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (shipmentMethodName == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups pass.
      return new ItemChooseShipmentMethodBinding((ConstraintLayout) rootView, shipmentMethodIcon,
          courierList, description, shipmentMethodName, divider);
    }
    // id holds the failed lookup's ID. If rv_courier is missing, iv_shipment_method was already
    // found, and the message names rv_courier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
