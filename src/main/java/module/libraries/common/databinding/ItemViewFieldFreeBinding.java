/*
 * Binds the free-form field item: a field area plus an edit field, error, label, prefix and suffix
 * texts, and an icon, all found by id under a ConstraintLayout root. inflate creates the view
 * unattached, adds it on request, and calls bind. bind performs seven lookups in a fixed order. It
 * returns a holder only when every child exists and otherwise throws a NullPointerException naming
 * the first missing id. Unlike the root, the container here is a separate child view.
 */
package module.libraries.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import commonresources.IdNames;
import commonresources.FeatureNames;

/**
 * View binding class for 'item_view_field_free.xml'.
 */
public final class ItemViewFieldFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText editField;

  @NonNull
  public final AppCompatTextView errorLabel;

  @NonNull
  public final AppCompatImageView iconField;

  @NonNull
  public final AppCompatTextView labelField;

  @NonNull
  public final AppCompatTextView prefixLabel;

  @NonNull
  public final AppCompatTextView suffixLabel;

  private ItemViewFieldFreeBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull AppCompatEditText editField,
      @NonNull AppCompatTextView errorLabel, @NonNull AppCompatImageView iconField,
      @NonNull AppCompatTextView labelField, @NonNull AppCompatTextView prefixLabel,
      @NonNull AppCompatTextView suffixLabel) {
    this.root = root;
    this.container = container;
    this.editField = editField;
    this.errorLabel = errorLabel;
    this.iconField = iconField;
    this.labelField = labelField;
    this.prefixLabel = prefixLabel;
    this.suffixLabel = suffixLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemViewFieldFreeBinding bind(@NonNull View rootView) {
    // Holds the last looked-up id so a missing view can be reported by name.
    int id;
    // The labelled block gives every lookup one shared failure path. A break skips the return and
    // reaches the error report with id still set to the failing step.
    missingId: {
      id = IdNames.area_field;
      // The container is a child found under area_field, not the root. The root and this field are
      // therefore distinct views.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdNames.edit_field;
      // The edit field must be an AppCompatEditText. A plain EditText under edit_field would fail
      // the cast with ClassCastException.
      AppCompatEditText editField = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }

      id = IdNames.error_field;
      // The error, label, prefix and suffix views share one text type. Only their ids tell them
      // apart, so a mixed-up id binds the wrong view without an error.
      AppCompatTextView errorLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = IdNames.icon_field;
      AppCompatImageView iconField = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      // For example, if the icon is missing but the first three children exist, binding stops
      // here. label_field, prefix_field and suffix_field are never searched for, and icon_field is
      // reported.
      if (iconField == null) {
        break missingId;
      }

      id = IdNames.label_field;
      AppCompatTextView labelField = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelField == null) {
        break missingId;
      }

      id = IdNames.prefix_field;
      AppCompatTextView prefixLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (prefixLabel == null) {
        break missingId;
      }

      id = IdNames.suffix_field;
      AppCompatTextView suffixLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (suffixLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children are found. A missing
      // child is therefore reported before a wrong root type.
      return new ItemViewFieldFreeBinding((ConstraintLayout) rootView, container, editField,
          errorLabel, iconField, labelField, prefixLabel, suffixLabel);
    }
    // The numeric id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemViewFieldFreeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false returns the field item root. The optional addView then attaches it without
    // changing what bind receives.
    View layoutView = inflater.inflate(FeatureNames.item_view_field_free, parent, false);
    if (attachToParent) {
      parent.addView(layoutView);
    }
    return bind(layoutView);
  }
}
