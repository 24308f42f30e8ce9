/*
 * Binds the camera capture template: a camera preview, a capture button, facing and flash buttons,
 * and two nested bindings for the toolbar and the masking overlay, all under a ConstraintLayout
 * root. inflate builds the layout and passes it to bind. bind checks the children in a fixed order
 * and hands the toolbar and masking children to their own bind methods as it reaches them. Any
 * missing view, here or inside a nested part, ends in an exception before the binding exists.
 */
package module.feature.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import capture.CaptureIds;
import capture.CaptureLayouts;

import module.libraries.vision.camera.CaptureView;
import module.libraries.widget.fab.WidgetCircularButtonNeutral;

public final class ViewTemplateCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaptureView cameraPreview;

  @NonNull
  public final AppCompatImageView captureCamera;

  /**
   * Bound from the capture_toolbar child, so its views are looked up beneath that child rather
   * than directly under this root.
   */
  @NonNull
  public final ViewToolbarCaptureBinding toolbarBinding;

  @NonNull
  public final WidgetCircularButtonNeutral facingButton;

  @NonNull
  public final WidgetCircularButtonNeutral flashButton;

  @NonNull
  public final ViewMaskingCaptureLayoutBinding maskingBinding;

  private ViewTemplateCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptureView cameraPreview, @NonNull AppCompatImageView captureCamera,
      @NonNull ViewToolbarCaptureBinding toolbarBinding,
      @NonNull WidgetCircularButtonNeutral facingButton,
      @NonNull WidgetCircularButtonNeutral flashButton,
      @NonNull ViewMaskingCaptureLayoutBinding maskingBinding) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.captureCamera = captureCamera;
    this.toolbarBinding = toolbarBinding;
    this.facingButton = facingButton;
    this.flashButton = flashButton;
    this.maskingBinding = maskingBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so layout params come from the parent. A true
    // attachToParent then adds the view, and so needs a non-null parent.
    View root = inflater.inflate(CaptureLayouts.view_template_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateCaptureBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = CaptureIds.camera_preview;
      CaptureView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = CaptureIds.capture_camera;
      AppCompatImageView captureCamera = ViewBindings.findChildViewById(rootView, id);
      if (captureCamera == null) {
        break missingId;
      }

      id = CaptureIds.capture_toolbar;
      View captureToolbar = ViewBindings.findChildViewById(rootView, id);
      if (captureToolbar == null) {
        break missingId;
      }
      // Bound as soon as the toolbar child is found, so a view missing from the toolbar is
      // reported before the facing and flash buttons are checked.
      ViewToolbarCaptureBinding toolbarBinding = ViewToolbarCaptureBinding.bind(captureToolbar);

      id = CaptureIds.facing_camera;
      WidgetCircularButtonNeutral facingButton = ViewBindings.findChildViewById(rootView, id);
      if (facingButton == null) {
        break missingId;
      }

      id = CaptureIds.flash_camera;
      WidgetCircularButtonNeutral flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = CaptureIds.masking_layout;
      View maskingLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskingLayout == null) {
        break missingId;
      }
      // The masking child is the last lookup. Its bind throws for its own missing children, with
      // the same message format.
      ViewMaskingCaptureLayoutBinding maskingBinding = ViewMaskingCaptureLayoutBinding.bind(maskingLayout);

      return new ViewTemplateCaptureBinding((ConstraintLayout) rootView, cameraPreview, captureCamera,
          toolbarBinding, facingButton, flashButton, maskingBinding);
    }
    // id is the last value assigned before the break, which is the first missing child of this
    // root. Failures in nested parts never reach here, because they throw from their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
