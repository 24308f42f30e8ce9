/*
 * Wraps an inflated status row: a guideline plus two subtitle labels, found by id under a
 * ConstraintLayout root. The inflate method creates the view unattached, optionally adds it to the
 * parent, and then calls bind. bind looks the children up in a fixed order and stops at the first
 * one that is absent. It either returns a holder with every field set or throws a
 * NullPointerException that names the missing resource.
 */
package module.features.keypair.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import module.libraries.widget.label.WidgetLabelSubtitle;

import app.res2.ViewIdConstants;
import app.res2.LayoutConstants;

public final class ViewTemplateStatusBinding implements ViewBinding {
  /**
   * The root UI element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final WidgetLabelSubtitle keyLabel;

  @NonNull
  public final WidgetLabelSubtitle valueLabel;

  private ViewTemplateStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull WidgetLabelSubtitle keyLabel,
      @NonNull WidgetLabelSubtitle valueLabel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.keyLabel = keyLabel;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateStatusBinding bind(@NonNull View rootView) {
    // Holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Any break from this labelled block skips the return and falls through to the error report
    // below. So reaching that code always means exactly one lookup came back null.
    missingId: {
      id = ViewIdConstants.form_guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        // For example, if the guideline is absent, id still holds form_guideline. That name is
        // reported, and neither label lookup is attempted.
        break missingId;
      }

      id = ViewIdConstants.form_key;
      WidgetLabelSubtitle keyLabel = (WidgetLabelSubtitle) ViewBindings.findChildViewById(rootView, id);
      if (keyLabel == null) {
        break missingId;
      }

      id = ViewIdConstants.form_value;
      WidgetLabelSubtitle valueLabel = (WidgetLabelSubtitle) ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ViewTemplateStatusBinding((ConstraintLayout) rootView, guideline, keyLabel,
          valueLabel);
    }
    // The numeric id is turned into its full resource name so the message is readable. This lookup
    // itself throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTemplateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToRoot) {
    // Inflating with false returns the row view itself. The optional addView afterwards means bind
    // never receives the parent.
    View view = inflater.inflate(LayoutConstants.view_template_status, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }
}
