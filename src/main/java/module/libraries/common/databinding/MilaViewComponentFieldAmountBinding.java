/*
 * Holds typed references to the views of the FeatureNames.mila_view_component_field_amount layout.
 * These are a field area, a clear icon, a counter, an edit box, an error text, an icon, a label
 * and a prefix. inflate builds and optionally attaches the layout, then passes it to bind. bind
 * looks up all eight children by id and casts each one. It constructs the binding only when none
 * is missing, and otherwise throws with the name of the first absent id.
 */
package module.libraries.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.FeatureNames;
import resources.ViewIds;

public final class MilaViewComponentFieldAmountBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot. bind casts it from rootView only when it calls the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * A nested ConstraintLayout found by its own id. It is a separate object from root.
   */
  @NonNull
  public final ConstraintLayout areaField;

  @NonNull
  public final AppCompatImageView clearField;

  @NonNull
  public final AppCompatTextView counterField;

  /**
   * The only editable widget in the binding, typed as AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText editField;

  @NonNull
  public final AppCompatTextView errorField;

  @NonNull
  public final AppCompatImageView iconField;

  @NonNull
  public final AppCompatTextView labelField;

  @NonNull
  public final AppCompatTextView prefixField;

  private MilaViewComponentFieldAmountBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout areaField, @NonNull AppCompatImageView clearField,
      @NonNull AppCompatTextView counterField, @NonNull AppCompatEditText editField,
      @NonNull AppCompatTextView errorField, @NonNull AppCompatImageView iconField,
      @NonNull AppCompatTextView labelField, @NonNull AppCompatTextView prefixField) {
    this.root = root;
    this.areaField = areaField;
    this.clearField = clearField;
    this.counterField = counterField;
    this.editField = editField;
    this.errorField = errorField;
    this.iconField = iconField;
    this.labelField = labelField;
    this.prefixField = prefixField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MilaViewComponentFieldAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attachToRoot is false here. Attaching
    // happens on the next step, if requested.
    View root = inflater.inflate(FeatureNames.mila_view_component_field_amount, parent, false);
    // If this flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so a failed bind leaves the view attached to the parent.
    return bind(root);
  }

  @SuppressLint("MissingPermission")
  @NonNull
  public static MilaViewComponentFieldAmountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it on the failing one. A null from ViewBindings.findChildViewById
    // counts as missing. With several children absent, only the first in this order is reported.
    missingId: {
      id = ViewIds.area_field;
      // The cast throws ClassCastException if the view with this id is not a ConstraintLayout.
      // Only a null result is treated as missing.
      ConstraintLayout areaField = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (areaField == null) {
        break missingId;
      }

      id = ViewIds.clear_field;
      AppCompatImageView clearField = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearField == null) {
        break missingId;
      }

      id = ViewIds.counter_field;
      AppCompatTextView counterField = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (counterField == null) {
        break missingId;
      }

      id = ViewIds.edit_field;
      AppCompatEditText editField = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }

      id = ViewIds.error_field;
      AppCompatTextView errorField = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorField == null) {
        break missingId;
      }

      id = ViewIds.icon_field;
      AppCompatImageView iconField = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconField == null) {
        break missingId;
      }

      id = ViewIds.label_field;
      AppCompatTextView labelField = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelField == null) {
        break missingId;
      }

      id = ViewIds.prefix_field;
      AppCompatTextView prefixField = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (prefixField == null) {
        break missingId;
      }

      // The root is cast only here, after all eight children are found. As a result, a root of the
      // wrong type shows up as ClassCastException only when no child is missing.
      return new MilaViewComponentFieldAmountBinding((ConstraintLayout) rootView, areaField,
          clearField, counterField, editField, errorField, iconField, labelField, prefixField);
    }
    // Example: if both clear_field and prefix_field are absent, the break at clear_field leaves id
    // there, and prefix_field is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
