/*
 * Wraps the view_template_info_item_image layout, a ConstraintLayout containing one
 * AppCompatImageView, and exposes that image as a field. inflate builds the tree and passes it to
 * bind, which finds the image by ID. If the image is absent, bind throws a NullPointerException
 * naming that ID.
 */
package module.template.info.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import templateresources.Id;
import templateresources.Layout;

public final class ViewTemplateInfoItemImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView image;

  private ViewTemplateInfoItemImageBinding(ConstraintLayout rootView,
      AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewTemplateInfoItemImageBinding bind(View rootView) {
    int id;
    // If the lookup fails, the break leaves id holding Id.image_item, which is turned into a
    // resource name for the error message.
    missingId: {
      id = Id.image_item;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewTemplateInfoItemImageBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewTemplateInfoItemImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.view_template_info_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
