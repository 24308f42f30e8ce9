/*
 * Binds the image preview, whose root is a ConfirmationContainer with one image view child.
 * inflate creates the layout and passes it to bind. bind casts the root, finds the preview_sheet
 * child and returns the binding, or throws naming that id when the child is missing.
 */
package module.feature.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import capture.CaptureIds;
import capture.CaptureLayouts;

import module.feature.capture.preview.view.ConfirmationContainer;

public final class ViewTemplatePreviewBinding implements ViewBinding {
  @NonNull
  private final ConfirmationContainer rootView;

  /**
   * Refers to the same object as rootView, since both come from one cast of the root.
   */
  @NonNull
  public final ConfirmationContainer container;

  @NonNull
  public final AppCompatImageView previewImage;

  private ViewTemplatePreviewBinding(@NonNull ConfirmationContainer rootView,
      @NonNull ConfirmationContainer container, @NonNull AppCompatImageView previewImage) {
    this.rootView = rootView;
    this.container = container;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public ConfirmationContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CaptureLayouts.view_template_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplatePreviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Because the cast comes first, a root of another type fails with ClassCastException before
      // the child lookup runs.
      ConfirmationContainer container = (ConfirmationContainer) rootView;

      id = CaptureIds.preview_sheet;
      // The preview_sheet id is shared with the crop layout, but here the child found must be an
      // AppCompatImageView.
      AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      return new ViewTemplatePreviewBinding((ConfirmationContainer) rootView, container,
          previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
