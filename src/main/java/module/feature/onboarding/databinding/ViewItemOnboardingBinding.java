/*
 * Binds one onboarding item layout, an image with a title and a description label under a
 * ConstraintLayout root, into a holder of final fields. inflate builds the views and delegates to
 * bind, which resolves the three children by id in a fixed order and throws on the first one
 * missing, so a returned binding always has every field set.
 */
package module.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.OnboardingIds;
import app.res.OnboardingLayouts;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitle;

public final class ViewItemOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetLabelBodySmall description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final WidgetLabelTitle title;

  private ViewItemOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetLabelBodySmall description, @NonNull AppCompatImageView image,
      @NonNull WidgetLabelTitle title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachment off lets the root receive layout params suited
    // to that parent; it is added explicitly afterwards when attachToParent is true.
    View root = inflater.inflate(OnboardingLayouts.view_item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = OnboardingIds.desc_onboarding;
      WidgetLabelBodySmall description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = OnboardingIds.image_onboarding;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The title field is resolved from the subtitle id, so the layout's subtitle view is what
      // callers reach through title.
      id = OnboardingIds.subtitle_onboarding;
      WidgetLabelTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here rather than a missing-view error.
      return new ViewItemOnboardingBinding((ConstraintLayout) rootView, description, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
