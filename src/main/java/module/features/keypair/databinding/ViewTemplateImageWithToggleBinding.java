/*
 * Binds view_template_image_with_toggle, a ConstraintLayout root with an icon image, a medium
 * title label as key, a small body label as value and a WidgetToggle. inflate builds the tree and
 * passes its root to bind. bind resolves form_icon, form_key, form_value and primary_switch in
 * that order. It builds the binding only when all four are found; otherwise it throws a
 * NullPointerException naming the first absent id. The toggle is exposed through the toggle field
 * although its id is primary_switch.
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
import module.libraries.widget.label.WidgetLabelTitleMedium;
import module.libraries.widget.toggle.WidgetToggle;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateImageWithToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final WidgetLabelTitleMedium key;

  @NonNull
  public final WidgetLabelBodySmall value;

  @NonNull
  public final WidgetToggle toggle;

  private ViewTemplateImageWithToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull WidgetLabelTitleMedium key,
      @NonNull WidgetLabelBodySmall value, @NonNull WidgetToggle toggle) {
    this.rootView = rootView;
    this.icon = icon;
    this.key = key;
    this.value = value;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateImageWithToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind; parent only provides layout
    // params.
    View root = inflater.inflate(LayoutConstants.view_template_image_with_toggle, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateImageWithToggleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Order sets the reported id: with form_icon and primary_switch both missing, form_icon is
      // named.
      id = ViewIdConstants.form_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIdConstants.form_key;
      WidgetLabelTitleMedium key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = ViewIdConstants.form_value;
      WidgetLabelBodySmall value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The toggle is found under the primary_switch id, not a toggle-named id. The layout must
      // keep that id on the WidgetToggle.
      id = ViewIdConstants.primary_switch;
      WidgetToggle toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a ConstraintLayout.
      return new ViewTemplateImageWithToggleBinding((ConstraintLayout) rootView, icon, key, value,
          toggle);
    }
    // Gives the missing id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
