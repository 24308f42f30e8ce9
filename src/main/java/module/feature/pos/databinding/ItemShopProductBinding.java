/*
 * Binds one shop-product row: a choose-product control plus product and quantity fields in a
 * ConstraintLayout root. inflate builds item_shop_product against an optional parent and passes it
 * to bind. bind resolves the three children in order and throws a NullPointerException naming the
 * first missing id.
 */
package module.feature.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.pos.R;

import module.libraries.common.widget.field.MilaWidgetField;

public final class ItemShopProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View looked up by bt_choose_product; the same id and field name appear in the
   * detail-products screen binding.
   */
  @NonNull
  public final View chooseProductButton;

  @NonNull
  public final MilaWidgetField productField;

  @NonNull
  public final MilaWidgetField quantityField;

  private ItemShopProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chooseProductButton, @NonNull MilaWidgetField productField,
      @NonNull MilaWidgetField quantityField) {
    this.rootView = rootView;
    this.chooseProductButton = chooseProductButton;
    this.productField = productField;
    this.quantityField = quantityField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_product, parent, false);
    // Requires a non-null parent when true; the inflater call above never attaches on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_choose_product;
      View chooseProductButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseProductButton == null) {
        break missingId;
      }

      id = R.id.et_product;
      MilaWidgetField productField = ViewBindings.findChildViewById(rootView, id);
      if (productField == null) {
        break missingId;
      }

      id = R.id.et_qty;
      // et_qty is checked last, so it is reported only when both earlier views are present.
      MilaWidgetField quantityField = ViewBindings.findChildViewById(rootView, id);
      if (quantityField == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemShopProductBinding((ConstraintLayout) rootView, chooseProductButton,
          productField, quantityField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
