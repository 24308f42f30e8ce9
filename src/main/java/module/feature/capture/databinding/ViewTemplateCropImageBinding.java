/*
 * Binds the crop-image preview, whose root is a ConfirmationContainer holding a CropImageView.
 * inflate builds the layout and passes it to bind. bind casts the root and looks up the single
 * crop child by id, throwing with the id's name if that child is absent.
 */
package module.feature.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import capture.CaptureIds;
import capture.CaptureLayouts;

import com.canhub.cropper.CropImageView;

import module.feature.capture.preview.view.ConfirmationContainer;

public final class ViewTemplateCropImageBinding implements ViewBinding {
  @NonNull
  private final ConfirmationContainer rootView;

  /**
   * The same object as the root, since bind stores the cast root both here and as rootView.
   */
  @NonNull
  public final ConfirmationContainer container;

  @NonNull
  public final CropImageView cropImage;

  private ViewTemplateCropImageBinding(@NonNull ConfirmationContainer rootView,
      @NonNull ConfirmationContainer container, @NonNull CropImageView cropImage) {
    this.rootView = rootView;
    this.container = container;
    this.cropImage = cropImage;
  }

  @Override
  @NonNull
  public ConfirmationContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CaptureLayouts.view_template_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateCropImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConfirmationContainer fails with
      // ClassCastException rather than with the missing-id error.
      ConfirmationContainer container = (ConfirmationContainer) rootView;

      id = CaptureIds.preview_sheet;
      // In this layout the preview_sheet child must be a CropImageView, while the preview binding
      // uses the same id for an image view.
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      return new ViewTemplateCropImageBinding((ConfirmationContainer) rootView, container, cropImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
