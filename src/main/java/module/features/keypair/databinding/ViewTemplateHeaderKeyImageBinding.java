/*
 * Binds view_template_header_key_image, a ConstraintLayout root with a subtitle label exposed as
 * key and an image exposed as icon. inflate builds the tree and passes its root to bind. bind
 * finds form_key first and then the id named icon, which differs from the form_icon id used by
 * other bindings here. If either is missing, bind throws a NullPointerException naming it.
 */
package module.features.keypair.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelSubtitle;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateHeaderKeyImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetLabelSubtitle key;

  @NonNull
  public final AppCompatImageView icon;

  private ViewTemplateHeaderKeyImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetLabelSubtitle key, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.key = key;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateHeaderKeyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root that bind needs.
    View root = inflater.inflate(LayoutConstants.view_template_header_key_image, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateHeaderKeyImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // form_key is resolved before icon, so when both are absent form_key is reported.
      id = ViewIdConstants.form_key;
      WidgetLabelSubtitle key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      // This looks up the id named icon, not form_icon, so the layout must declare that id for
      // binding to succeed.
      id = ViewIdConstants.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast unchecked to ConstraintLayout.
      return new ViewTemplateHeaderKeyImageBinding((ConstraintLayout) rootView, key, icon);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
