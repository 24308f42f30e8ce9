/*
 * Binds the voucher row layout. Seven children are found by id under a ConstraintLayout root: a
 * content area, an error label, key and value labels, two images and a vertical line. bind runs
 * the lookups in declaration order and exits the labelled block at the first null, which turns
 * into a NullPointerException naming that id's resource. The inflate method creates the view
 * unattached, adds it to the parent on request, and hands it to bind. A holder is only returned
 * when all seven children exist.
 */
package module.features.keypair.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.libraries.widget.label.WidgetLabelTitleSmall;

import app.res2.ViewIdConstants;
import app.res2.LayoutConstants;

public final class ViewTemplateVoucherBinding implements ViewBinding {
  /**
   * The root UI element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WidgetLabelBodySmall errorLabel;

  @NonNull
  public final WidgetLabelSubtitle formKeyLabel;

  @NonNull
  public final WidgetLabelTitleSmall formValueLabel;

  @NonNull
  public final AppCompatImageView voucherIcon;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final View verticalLine;

  private ViewTemplateVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull WidgetLabelBodySmall errorLabel,
      @NonNull WidgetLabelSubtitle formKeyLabel, @NonNull WidgetLabelTitleSmall formValueLabel,
      @NonNull AppCompatImageView voucherIcon, @NonNull AppCompatImageView actionImage,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorLabel = errorLabel;
    this.formKeyLabel = formKeyLabel;
    this.formValueLabel = formValueLabel;
    this.voucherIcon = voucherIcon;
    this.actionImage = actionImage;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateVoucherBinding bind(@NonNull View rootView) {
    // Holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Leaving this block by break is the only way to reach the error report. A complete lookup
    // returns from inside it instead.
    missingId: {
      id = ViewIdConstants.content_voucher;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Each step first overwrites id and then searches. Whichever id was written last before a
      // break is the one named in the exception.
      id = ViewIdConstants.error_label;
      WidgetLabelBodySmall errorLabel = (WidgetLabelBodySmall) ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = ViewIdConstants.form_key;
      WidgetLabelSubtitle formKeyLabel = (WidgetLabelSubtitle) ViewBindings.findChildViewById(rootView, id);
      if (formKeyLabel == null) {
        break missingId;
      }

      id = ViewIdConstants.form_value;
      // The value label is cast to the small-title widget while the key label uses the subtitle
      // widget. The layout must declare matching types under form_value and form_key, or these
      // casts throw ClassCastException.
      WidgetLabelTitleSmall formValueLabel = (WidgetLabelTitleSmall) ViewBindings.findChildViewById(rootView, id);
      if (formValueLabel == null) {
        break missingId;
      }

      id = ViewIdConstants.icon_voucher;
      // The icon and the action image share a type and differ only by id. Swapping the two ids
      // would bind each field to the other view without any error.
      AppCompatImageView voucherIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (voucherIcon == null) {
        break missingId;
      }

      id = ViewIdConstants.image_action;
      AppCompatImageView actionImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = ViewIdConstants.vertical_line_view;
      // This child is taken as a plain View with no cast, so any widget under vertical_line_view
      // satisfies it.
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seven lookups succeed. An
      // earlier missing child therefore always wins over a wrong root type.
      return new ViewTemplateVoucherBinding((ConstraintLayout) rootView, contentLayout, errorLabel,
          formKeyLabel, formValueLabel, voucherIcon, actionImage, verticalLine);
    }
    // For example, if only the action image is missing, id was last set to image_action. The
    // message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTemplateVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToRoot) {
    // Passing false returns the voucher root rather than the parent. Attaching separately keeps
    // bind's input the same whether or not attachToRoot is set.
    View view = inflater.inflate(LayoutConstants.view_template_voucher, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }
}
