/*
 * Binds the barcode preview layout, whose ConstraintLayout root holds one camera PreviewView
 * stored under the preview_barcode id. inflate creates the tree from the layout and passes its
 * root to bind. bind can also be used on its own for a tree made elsewhere. Callers reach the
 * camera surface through the preview field.
 */
package module.libraries.vision.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import visionresources.LayoutResources;
import visionresources.ViewIds;

public final class ViewComponentsPreviewBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final PreviewView preview;

  private ViewComponentsPreviewBarcodeBinding(@NonNull ConstraintLayout root,
      @NonNull PreviewView preview) {
    this.root = root;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * A true attachToParent needs a non-null parent, since addView runs on it. Passing parent to the
   * inflater with attach off still gives the root layout params for that parent.
   */
  @NonNull
  public static ViewComponentsPreviewBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.view_components_preview_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a ConstraintLayout. Throws NullPointerException
   * naming preview_barcode if that child is absent.
   */
  @NonNull
  public static ViewComponentsPreviewBarcodeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.preview_barcode;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new ViewComponentsPreviewBarcodeBinding((ConstraintLayout) rootView, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
