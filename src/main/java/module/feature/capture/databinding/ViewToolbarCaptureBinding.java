/*
 * Binds the capture screen's toolbar: a close icon, an info icon and a title label under a
 * ConstraintLayout root. It offers only bind, which the capture template binding calls on its
 * capture_toolbar child. The lookups run in that order, and the first missing id is named in the
 * thrown exception.
 */
package module.feature.capture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import capture.CaptureIds;

import module.libraries.widget.label.WidgetLabelTitle;

public final class ViewToolbarCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView infoButton;

  @NonNull
  public final WidgetLabelTitle titleLabel;

  private ViewToolbarCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView infoButton,
      @NonNull WidgetLabelTitle titleLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoButton = infoButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarCaptureBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    // Lookups search beneath the toolbar view passed in, so the three children must sit inside it
    // rather than elsewhere on the screen.
    missingId: {
      id = CaptureIds.close_sheet;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = CaptureIds.menu_info;
      AppCompatImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = CaptureIds.title_page;
      WidgetLabelTitle titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three children were found.
      return new ViewToolbarCaptureBinding((ConstraintLayout) rootView, closeButton, infoButton,
          titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
