/*
 * Binds the view_components_field_phone layout: a root ConstraintLayout with an area container,
 * clear and contact icons, a counter label, an edit text, an error label, a label text and a
 * prefix text. inflate creates the tree and passes it to bind. bind checks all eight children by
 * ID before constructing the binding, so a partially found layout never yields an instance. The
 * public fields are final, so the references stay fixed for the binding's lifetime.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.R;

import module.libraries.widget.label.WidgetLabelBodySmall;

public final class ViewComponentsFieldPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout areaLayout;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView contactIcon;

  @NonNull
  public final WidgetLabelBodySmall counterLabel;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final WidgetLabelBodySmall errorLabel;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView prefixText;

  /**
   * Takes the views in the same order bind looks them up, and only bind calls it.
   */
  private ViewComponentsFieldPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaLayout, @NonNull AppCompatImageView clearIcon,
      @NonNull AppCompatImageView contactIcon, @NonNull WidgetLabelBodySmall counterLabel,
      @NonNull AppCompatEditText editText, @NonNull WidgetLabelBodySmall errorLabel,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView prefixText) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.clearIcon = clearIcon;
    this.contactIcon = contactIcon;
    this.counterLabel = counterLabel;
    this.editText = editText;
    this.errorLabel = errorLabel;
    this.labelText = labelText;
    this.prefixText = prefixText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentsFieldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to inflate, so the layout root is returned rather than
    // the parent. The flag is honored afterwards by addView.
    View root = inflater.inflate(R.layout.view_components_field_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentsFieldPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up and breaks on null. For example, if prefix_field is
    // absent, the first seven lookups succeed, id ends as prefix_field, and control falls to the
    // throw with that name. Reordering the steps changes which ID is reported when more than one
    // is missing.
    missingId: {
      id = R.id.area_field;
      ConstraintLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.clear_field;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.contact_field;
      AppCompatImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.counter_field;
      WidgetLabelBodySmall counterLabel = ViewBindings.findChildViewById(rootView, id);
      if (counterLabel == null) {
        break missingId;
      }

      id = R.id.edit_field;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error_field;
      WidgetLabelBodySmall errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.label_field;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.prefix_field;
      AppCompatTextView prefixText = ViewBindings.findChildViewById(rootView, id);
      if (prefixText == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout root is not a ConstraintLayout, even
      // though all eight children were found.
      return new ViewComponentsFieldPhoneBinding((ConstraintLayout) rootView, areaLayout, clearIcon,
          contactIcon, counterLabel, editText, errorLabel, labelText, prefixText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, never after a successful return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
