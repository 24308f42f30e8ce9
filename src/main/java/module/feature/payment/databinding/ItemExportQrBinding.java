/*
 * Binds the item_export_qr row layout, whose ConstraintLayout root is bound twice, as rootView and
 * as container. inflate always needs a parent and passes the new root to bind. bind casts the
 * root, then resolves a divider, an icon and a label by id. It returns a binding only when all
 * three are found, and otherwise throws an error naming the first absent id.
 */
package module.feature.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.payment.R;

import module.libraries.widget.label.WidgetLabelSubtitle;

public final class ItemExportQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; it comes from the root cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found by the id divider_pdf; the field names typeIcon and labelText likewise differ from their
   * ids img_type_icon and txt_label.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView typeIcon;

  @NonNull
  public final WidgetLabelSubtitle labelText;

  private ItemExportQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull AppCompatImageView typeIcon, @NonNull WidgetLabelSubtitle labelText) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.typeIcon = typeIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload and its parent is non-null, so a row is always inflated
   * against a container's layout params.
   */
  @NonNull
  public static ItemExportQrBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_export_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportQrBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws a ClassCastException
      // even when all three children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // findChildViewById searches only below the root, which is why container is taken from the
      // cast rather than looked up by id.
      id = R.id.divider_pdf;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_type_icon;
      AppCompatImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.txt_label;
      WidgetLabelSubtitle labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // rootView is cast a second time, so the constructor receives the same ConstraintLayout
      // twice.
      return new ItemExportQrBinding((ConstraintLayout) rootView, container, divider, typeIcon,
          labelText);
    }
    // If txt_label alone is absent, the two earlier lookups pass, id holds R.id.txt_label, and
    // that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
