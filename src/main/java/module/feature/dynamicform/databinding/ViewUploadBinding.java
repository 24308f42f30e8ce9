/*
 * Binds the upload layout, a RelativeLayout root with one UploadImageTemplate, to typed fields.
 * inflate builds the tree from LayoutIds.view_upload and delegates to bind, which throws naming
 * upload_image if that view is not found below the root.
 */
package module.feature.dynamicform.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.LayoutIds;
import resources.ViewIds;

import module.template.collection.input.UploadImageTemplate;

/**
 * A view binding class for the view_upload.xml layout file...
 */
public final class ViewUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final UploadImageTemplate uploadImage;

  private ViewUploadBinding(@NonNull RelativeLayout root,
      @NonNull UploadImageTemplate uploadImage) {
    this.root = root;
    this.uploadImage = uploadImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root instead of parent depends on attachToRoot being false. parent
    // still sets layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.upload_image;
      UploadImageTemplate uploadImage = (UploadImageTemplate) ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new ViewUploadBinding((RelativeLayout) rootView, uploadImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
