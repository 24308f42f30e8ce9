/*
 * Binds an already inflated complaint-sent view, rooted at a ConstraintLayout, to a close button,
 * a logo image, a title label and a description label. bind looks those four up by id in a fixed
 * order and throws naming the first it cannot find. container is not looked up: it is the root
 * itself, so container and getRoot() return the same object.
 */
package module.feature.faq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.faq.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.label.WidgetLabelTitle;

public final class ViewFormComplaintSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid buttonClose;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView formComplaintLogo;

  @NonNull
  public final WidgetLabelBody descSent;

  @NonNull
  public final WidgetLabelTitle labelSent;

  /**
   * rootView and container both receive the same ConstraintLayout from bind.
   */
  private ViewFormComplaintSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid buttonClose, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView formComplaintLogo, @NonNull WidgetLabelBody descSent,
      @NonNull WidgetLabelTitle labelSent) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.container = container;
    this.formComplaintLogo = formComplaintLogo;
    this.descSent = descSent;
    this.labelSent = labelSent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view that is already inflated, so the caller handles inflation and attachment.
   */
  @NonNull
  public static ViewFormComplaintSentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A break jumps to the throw, with id naming the lookup that failed.
    missingId: {
      id = R.id.button_close;
      WidgetButtonSolid buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // This cast runs after the first lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here only if button_close was found; otherwise the missing-view
      // exception comes first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image_form_complaint_logo;
      AppCompatImageView formComplaintLogo = ViewBindings.findChildViewById(rootView, id);
      if (formComplaintLogo == null) {
        break missingId;
      }

      id = R.id.txt_desc_sent;
      WidgetLabelBody descSent = ViewBindings.findChildViewById(rootView, id);
      if (descSent == null) {
        break missingId;
      }

      id = R.id.txt_label_sent;
      WidgetLabelTitle labelSent = ViewBindings.findChildViewById(rootView, id);
      if (labelSent == null) {
        break missingId;
      }

      // This cast repeats the one that set container, so it cannot fail at this point.
      return new ViewFormComplaintSentBinding((ConstraintLayout) rootView, buttonClose, container,
          formComplaintLogo, descSent, labelSent);
    }
    // Example: if only txt_label_sent is missing, the other lookups pass and id holds
    // R.id.txt_label_sent when its resource name is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
