/*
 * Binds the four views of the item_component_wallet layout: an icon, key and value labels, and a
 * radio button. inflate builds the tree from LayoutConstants and passes its root to bind, which
 * looks up each child through ViewIdConstants in a fixed order. The ids and widget types match the
 * icon, key, value and radio fields of ItemComponentPayLaterBinding, without the item container
 * and partner views.
 */
package module.features.keypair.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitleSmall;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ItemComponentWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView formIcon;

  @NonNull
  public final WidgetLabelTitleSmall formKey;

  @NonNull
  public final WidgetLabelBodySmall formValue;

  @NonNull
  public final AppCompatRadioButton radioItem;

  private ItemComponentWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView formIcon, @NonNull WidgetLabelTitleSmall formKey,
      @NonNull WidgetLabelBodySmall formValue, @NonNull AppCompatRadioButton radioItem) {
    this.rootView = rootView;
    this.formIcon = formIcon;
    this.formKey = formKey;
    this.formValue = formValue;
    this.radioItem = radioItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComponentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView does the attach, so the root keeps layout params from parent. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(LayoutConstants.item_component_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentWalletBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    missingId: {
      id = ViewIdConstants.form_icon;
      // A view with this id but of another class than AppCompatImageView fails the assignment with
      // ClassCastException rather than the null check.
      AppCompatImageView formIcon = ViewBindings.findChildViewById(rootView, id);
      if (formIcon == null) {
        break missingId;
      }

      id = ViewIdConstants.form_key;
      WidgetLabelTitleSmall formKey = ViewBindings.findChildViewById(rootView, id);
      if (formKey == null) {
        break missingId;
      }

      id = ViewIdConstants.form_value;
      WidgetLabelBodySmall formValue = ViewBindings.findChildViewById(rootView, id);
      if (formValue == null) {
        break missingId;
      }

      id = ViewIdConstants.radio_item;
      AppCompatRadioButton radioItem = ViewBindings.findChildViewById(rootView, id);
      if (radioItem == null) {
        break missingId;
      }

      // The root is cast here, after all four lookups, so it must be a ConstraintLayout or a
      // ClassCastException follows.
      return new ItemComponentWalletBinding((ConstraintLayout) rootView, formIcon, formKey,
          formValue, radioItem);
    }
    // Example: a root with icon and key but no form_value ends the block at that check and names
    // form_value; radio_item is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
