/*
 * Binds the confirmation container's views: primary and secondary action buttons, an app toolbar,
 * a centered toolbar and a button guideline. Unlike the other templates, inflate adds the layout's
 * views straight into the given parent and then binds the parent itself. The parent therefore
 * becomes the root, and the binding never holds a separate root view of its own. bind can also be
 * called on a view that already holds those children; it checks them in order and throws for the
 * first missing id.
 */
package module.feature.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import capture.CaptureIds;
import capture.CaptureLayouts;

import module.libraries.widget.button.WidgetButtonGhost;
import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.toolbar.WidgetAppToolbar;
import module.libraries.widget.toolbar.WidgetCenterToolbar;

public final class ViewTemplateConfirmationContainerBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WidgetButtonSolid primaryButton;

  @NonNull
  public final WidgetButtonGhost secondaryButton;

  @NonNull
  public final WidgetAppToolbar appToolbar;

  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final WidgetCenterToolbar centerToolbar;

  private ViewTemplateConfirmationContainerBinding(@NonNull View rootView,
      @NonNull WidgetButtonSolid primaryButton, @NonNull WidgetButtonGhost secondaryButton,
      @NonNull WidgetAppToolbar appToolbar, @NonNull Guideline buttonGuideline,
      @NonNull WidgetCenterToolbar centerToolbar) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.appToolbar = appToolbar;
    this.buttonGuideline = buttonGuideline;
    this.centerToolbar = centerToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateConfirmationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required: this check fails with the message parent before any inflation takes
    // place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it. That is
    // why bind is then called on the parent rather than on the returned view.
    inflater.inflate(CaptureLayouts.view_template_confirmation_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTemplateConfirmationContainerBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = CaptureIds.action_primary_sheet;
      WidgetButtonSolid primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = CaptureIds.action_secondary_sheet;
      WidgetButtonGhost secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = CaptureIds.confirmation_app_toolbar;
      WidgetAppToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = CaptureIds.guideline_button;
      Guideline guidelineButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButton == null) {
        break missingId;
      }

      id = CaptureIds.toolbar;
      WidgetCenterToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No cast is applied to the root, so any view type works as long as the five children are
      // found beneath it.
      return new ViewTemplateConfirmationContainerBinding(rootView, primaryButton, secondaryButton,
          appToolbar, guidelineButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
