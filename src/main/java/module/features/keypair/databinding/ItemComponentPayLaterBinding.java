/*
 * Gives typed access to the views of the item_component_pay_later layout: a radio button, an icon
 * with key and value labels, and a partner area with a logo and a label. inflate builds the tree
 * from LayoutConstants.item_component_pay_later and passes its root to bind. bind finds each of
 * the eight children through ids from ViewIdConstants. The root must be a ConstraintLayout and
 * every child must be present with its declared type, or bind throws before any binding exists.
 */
package module.features.keypair.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitleSmall;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ItemComponentPayLaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other containers, this is a LinearLayout, so the view carrying container_item must
   * be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout containerItem;

  /**
   * A child container, not the root; it is found by id like the other children.
   */
  @NonNull
  public final ConstraintLayout containerPartner;

  @NonNull
  public final AppCompatImageView formIcon;

  @NonNull
  public final WidgetLabelTitleSmall formKey;

  @NonNull
  public final WidgetLabelBodySmall formValue;

  @NonNull
  public final WidgetLabelBodySmall partnerLabel;

  @NonNull
  public final AppCompatImageView partnerLogo;

  @NonNull
  public final AppCompatRadioButton radioItem;

  private ItemComponentPayLaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerItem, @NonNull ConstraintLayout containerPartner,
      @NonNull AppCompatImageView formIcon, @NonNull WidgetLabelTitleSmall formKey,
      @NonNull WidgetLabelBodySmall formValue, @NonNull WidgetLabelBodySmall partnerLabel,
      @NonNull AppCompatImageView partnerLogo, @NonNull AppCompatRadioButton radioItem) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.containerPartner = containerPartner;
    this.formIcon = formIcon;
    this.formKey = formKey;
    this.formValue = formValue;
    this.partnerLabel = partnerLabel;
    this.partnerLogo = partnerLogo;
    this.radioItem = radioItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers always name a parent and whether to
   * attach. With attachToParent true, the parent must not be null.
   */
  @NonNull
  public static ItemComponentPayLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater uses parent only for layout params, and any
    // requested attach is done by addView.
    View root = inflater.inflate(LayoutConstants.item_component_pay_later, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentPayLaterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    missingId: {
      id = ViewIdConstants.container_item;
      LinearLayout containerItem = ViewBindings.findChildViewById(rootView, id);
      if (containerItem == null) {
        break missingId;
      }

      id = ViewIdConstants.container_partner;
      ConstraintLayout containerPartner = ViewBindings.findChildViewById(rootView, id);
      if (containerPartner == null) {
        break missingId;
      }

      id = ViewIdConstants.form_icon;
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

      id = ViewIdConstants.partner_label;
      WidgetLabelBodySmall partnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (partnerLabel == null) {
        break missingId;
      }

      id = ViewIdConstants.partner_logo;
      AppCompatImageView partnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogo == null) {
        break missingId;
      }

      // Checked last, so a layout missing both partner_logo and radio_item reports only
      // partner_logo.
      id = ViewIdConstants.radio_item;
      AppCompatRadioButton radioItem = ViewBindings.findChildViewById(rootView, id);
      if (radioItem == null) {
        break missingId;
      }

      // The root is cast only at the end, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all eight children were found.
      return new ItemComponentPayLaterBinding((ConstraintLayout) rootView, containerItem,
          containerPartner, formIcon, formKey, formValue, partnerLabel, partnerLogo, radioItem);
    }
    // Turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
