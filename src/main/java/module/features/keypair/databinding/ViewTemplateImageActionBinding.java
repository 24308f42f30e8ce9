/*
 * Binds view_template_image_action: a ConstraintLayout root with an image, a guideline and a small
 * title label. inflate builds the tree and passes its root to bind. bind resolves form_action,
 * form_guideline and form_key in that order, and throws a NullPointerException naming the first id
 * it could not find. The image found under form_action is exposed through the field named icon.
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
import androidx.constraintlayout.widget.Guideline;

import module.libraries.widget.label.WidgetLabelTitleSmall;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateImageActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final WidgetLabelTitleSmall key;

  private ViewTemplateImageActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull Guideline guideline,
      @NonNull WidgetLabelTitleSmall key) {
    this.rootView = rootView;
    this.icon = icon;
    this.guideline = guideline;
    this.key = key;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateImageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflated root as the return value, which bind needs; parent only
    // supplies layout params.
    View root = inflater.inflate(LayoutConstants.view_template_image_action, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateImageActionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The icon field is filled from the form_action id. Renaming either the field or the id in
      // the layout must keep this mapping.
      id = ViewIdConstants.form_action;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIdConstants.form_guideline;
      // If form_action is present but form_guideline is not, the error names form_guideline.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIdConstants.form_key;
      WidgetLabelTitleSmall key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast is unchecked.
      return new ViewTemplateImageActionBinding((ConstraintLayout) rootView, icon, guideline, key);
    }
    // Resolves the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
