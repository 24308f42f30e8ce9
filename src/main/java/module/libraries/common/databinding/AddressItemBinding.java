/*
 * Binds the address item layout: a location icon and a body label under a ConstraintLayout root.
 * The inflate method builds the view without attaching it, adds it to the parent when asked, and
 * then calls bind. bind finds the icon first and the label second. It returns a holder only when
 * both exist, and otherwise throws a NullPointerException naming the first missing id.
 */
package module.libraries.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelBody;

import commonresources.IdNames;
import commonresources.FeatureNames;

/**
 * View binding class for 'address_item.xml'.
 */
public final class AddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final WidgetLabelBody addressLabel;

  private AddressItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
      @NonNull WidgetLabelBody addressLabel) {
    this.root = root;
    this.icon = icon;
    this.addressLabel = addressLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // Holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor call and lands on the error
    // report. That report uses whatever id was assigned last.
    missingId: {
      id = IdNames.icon_location;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        // A missing icon stops binding at once, so label_address is never searched for, and
        // icon_location is the name reported.
        break missingId;
      }

      id = IdNames.label_address;
      WidgetLabelBody addressLabel = (WidgetLabelBody) ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      // Both children were found before the root is cast. If the root is not a ConstraintLayout,
      // ClassCastException is thrown here instead of the missing-view error.
      return new AddressItemBinding((ConstraintLayout) rootView, icon, addressLabel);
    }
    // The resource name is resolved only on failure, so successful binds never pay for the string
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root. The item joins the parent only through the
    // explicit addView when attachToParent is true.
    View layoutView = inflater.inflate(FeatureNames.address_item, parent, false);
    if (attachToParent) {
      parent.addView(layoutView);
    }
    return bind(layoutView);
  }
}
