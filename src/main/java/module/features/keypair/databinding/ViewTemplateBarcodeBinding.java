/*
 * Binds the view_template_barcode layout, whose LinearLayout root holds a barcode view and key and
 * value labels. inflate builds the tree from LayoutConstants and passes the root to bind. bind
 * finds the three children by id in order and, at the first missing one, throws a
 * NullPointerException with that id's resource name.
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

import module.libraries.widget.barcode.WidgetBarcodeView;
import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.label.WidgetLabelBodySmall;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateBarcodeBinding implements ViewBinding {
  /**
   * The only binding in this package with a LinearLayout root, so getRoot returns that type
   * instead of ConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetBarcodeView barcodeBar;

  @NonNull
  public final WidgetLabelBody formKey;

  @NonNull
  public final WidgetLabelBodySmall formValue;

  private ViewTemplateBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetBarcodeView barcodeBar, @NonNull WidgetLabelBody formKey,
      @NonNull WidgetLabelBodySmall formValue) {
    this.rootView = rootView;
    this.barcodeBar = barcodeBar;
    this.formKey = formKey;
    this.formValue = formValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView, not the inflater, so a null parent with attach
    // set throws there.
    View root = inflater.inflate(LayoutConstants.view_template_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateBarcodeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    missingId: {
      id = ViewIdConstants.barcode_bar;
      WidgetBarcodeView barcodeBar = ViewBindings.findChildViewById(rootView, id);
      if (barcodeBar == null) {
        break missingId;
      }

      id = ViewIdConstants.form_key;
      // form_key is a WidgetLabelBody in this layout; a view with that id of another class fails
      // the cast with ClassCastException.
      WidgetLabelBody formKey = ViewBindings.findChildViewById(rootView, id);
      if (formKey == null) {
        break missingId;
      }

      id = ViewIdConstants.form_value;
      WidgetLabelBodySmall formValue = ViewBindings.findChildViewById(rootView, id);
      if (formValue == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException
      // after the children were found.
      return new ViewTemplateBarcodeBinding((LinearLayout) rootView, barcodeBar, formKey,
          formValue);
    }
    // Reached only by break; the message carries the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
