/*
 * Binds the input-image layout, handing out its six child views as typed fields under a
 * ConstraintLayout root. inflate creates the tree from view_template_input_image and defers to
 * bind, which resolves the action, area, change, error, image and label fields in that order and
 * constructs the binding only once all six are found. The cast of the root means the layout's top
 * element must be a ConstraintLayout, or bind fails with ClassCastException.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import res.R;

/**
 * Use {@link ViewTemplateInputImageBinding#inflate} or {@link ViewTemplateInputImageBinding#bind}
 * to create an instance.
 */
public final class ViewTemplateInputImageBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the inflated top view, never the parent passed to
   * inflate.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialTextView actionField;

  @NonNull
  public final MaterialCardView areaField;

  @NonNull
  public final MaterialTextView changeField;

  @NonNull
  public final MaterialTextView errorField;

  @NonNull
  public final AppCompatImageView imageField;

  @NonNull
  public final AppCompatTextView labelField;

  private ViewTemplateInputImageBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialTextView actionField, @NonNull MaterialCardView areaField,
      @NonNull MaterialTextView changeField, @NonNull MaterialTextView errorField,
      @NonNull AppCompatImageView imageField, @NonNull AppCompatTextView labelField) {
    this.root = root;
    this.actionField = actionField;
    this.areaField = areaField;
    this.changeField = changeField;
    this.errorField = errorField;
    this.imageField = imageField;
    this.labelField = labelField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTemplateInputImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent yet
    // returns the root itself; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.view_template_input_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateInputImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup: a break skips the constructor
    // and falls through to the exception, with id still holding the last id tried.
    missingId: {
      id = R.id.action_field;
      MaterialTextView actionField = ViewBindings.findChildViewById(rootView, id);
      if (actionField == null) {
        break missingId;
      }

      id = R.id.area_field;
      MaterialCardView areaField = ViewBindings.findChildViewById(rootView, id);
      if (areaField == null) {
        break missingId;
      }

      id = R.id.change_field;
      MaterialTextView changeField = ViewBindings.findChildViewById(rootView, id);
      if (changeField == null) {
        break missingId;
      }

      id = R.id.error_field;
      MaterialTextView errorField = ViewBindings.findChildViewById(rootView, id);
      if (errorField == null) {
        break missingId;
      }

      id = R.id.image_field;
      AppCompatImageView imageField = ViewBindings.findChildViewById(rootView, id);
      if (imageField == null) {
        break missingId;
      }

      id = R.id.label_field;
      AppCompatTextView labelField = ViewBindings.findChildViewById(rootView, id);
      if (labelField == null) {
        break missingId;
      }

      return new ViewTemplateInputImageBinding((ConstraintLayout) rootView, actionField, areaField,
          changeField, errorField, imageField, labelField);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing error_field
    // is reported by that name instead of a bare integer; the failure is a thrown
    // NullPointerException, never a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
