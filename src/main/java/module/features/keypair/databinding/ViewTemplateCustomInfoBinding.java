/*
 * Binds the view_template_custom_info layout, whose root ConstraintLayout holds an icon image and
 * a small body label. inflate builds the tree and passes its root to bind. bind finds form_icon
 * and then form_value, and builds the instance only when both exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

import module.libraries.widget.label.WidgetLabelBodySmall;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateCustomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final WidgetLabelBodySmall value;

  private ViewTemplateCustomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull WidgetLabelBodySmall value) {
    this.rootView = rootView;
    this.icon = icon;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateCustomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below, so the inflated root, not
    // parent, reaches bind.
    View root = inflater.inflate(LayoutConstants.view_template_custom_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateCustomInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // icon is checked before value, so if both are missing the message names form_icon.
      id = ViewIdConstants.form_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIdConstants.form_value;
      WidgetLabelBodySmall value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout fails here after both
      // children were found.
      return new ViewTemplateCustomInfoBinding((ConstraintLayout) rootView, icon, value);
    }
    // Resolves the numeric id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
