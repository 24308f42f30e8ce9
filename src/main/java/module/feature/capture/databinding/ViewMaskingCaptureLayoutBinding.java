/*
 * Binds the masking overlay of the capture screen: a title label, a guideline, a masking guide
 * image, and the views above and below it, all under a ConstraintLayout root. It offers only bind,
 * which finds the five children by id in order and throws for the first one missing. The capture
 * template binding calls it on its masking_layout child.
 */
package module.feature.capture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import capture.CaptureIds;

import module.libraries.widget.label.WidgetLabelTitle;

public final class ViewMaskingCaptureLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the description_text_view id, although it is exposed as titleLabel.
   */
  @NonNull
  public final WidgetLabelTitle titleLabel;

  /**
   * A Guideline is a view in the tree, so it is found and checked by id like the other children.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View maskingBottom;

  @NonNull
  public final AppCompatImageView maskingGuide;

  @NonNull
  public final View maskingTop;

  private ViewMaskingCaptureLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetLabelTitle titleLabel, @NonNull Guideline guideline,
      @NonNull View maskingBottom, @NonNull AppCompatImageView maskingGuide,
      @NonNull View maskingTop) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.guideline = guideline;
    this.maskingBottom = maskingBottom;
    this.maskingGuide = maskingGuide;
    this.maskingTop = maskingTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaskingCaptureLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = CaptureIds.description_text_view;
      WidgetLabelTitle titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = CaptureIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = CaptureIds.masking_bottom;
      View maskingBottom = ViewBindings.findChildViewById(rootView, id);
      if (maskingBottom == null) {
        break missingId;
      }

      id = CaptureIds.masking_guide;
      AppCompatImageView maskingGuide = ViewBindings.findChildViewById(rootView, id);
      if (maskingGuide == null) {
        break missingId;
      }

      id = CaptureIds.masking_top;
      View maskingTop = ViewBindings.findChildViewById(rootView, id);
      if (maskingTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, but the cast runs only after all five children were
      // found, so a missing child is reported before a wrong root type.
      return new ViewMaskingCaptureLayoutBinding((ConstraintLayout) rootView, titleLabel, guideline,
          maskingBottom, maskingGuide, maskingTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
