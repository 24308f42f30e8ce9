/*
 * Binds the onboarding screen template: primary and secondary buttons, a progress container, a
 * ViewPager2 and two toolbars, all under a ConstraintLayout root. inflate creates the tree from
 * the onboarding layout and hands its root to bind, which resolves the six children by id one
 * after another. Each found view is kept in a local until all are present; only then is the
 * binding constructed, so a failure partway leaves nothing half built and surfaces as a
 * NullPointerException naming the absent resource.
 */
package module.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.OnboardingIds;
import app.res.OnboardingLayouts;

import module.libraries.widget.button.WidgetButtonGhost;
import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.toolbar.WidgetAppToolbar;
import module.libraries.widget.toolbar.WidgetCenterToolbar;

public final class ViewTemplateOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAppToolbar appToolbar;

  @NonNull
  public final WidgetCenterToolbar centerToolbar;

  @NonNull
  public final WidgetButtonSolid primaryButton;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final WidgetButtonGhost secondaryButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives the views in the order bind resolves them, buttons first and toolbars last, though
   * the fields are declared in a different order.
   */
  private ViewTemplateOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid primaryButton, @NonNull WidgetButtonGhost secondaryButton,
      @NonNull LinearLayout progressContainer, @NonNull ViewPager2 viewPager,
      @NonNull WidgetAppToolbar appToolbar, @NonNull WidgetCenterToolbar centerToolbar) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progressContainer = progressContainer;
    this.viewPager = viewPager;
    this.appToolbar = appToolbar;
    this.centerToolbar = centerToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens on the next lines so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(OnboardingLayouts.view_template_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Order decides which id is reported: with both toolbars missing, the message names the app
    // bar id because that lookup breaks out first.
    missingId: {
      id = OnboardingIds.action_primary;
      WidgetButtonSolid primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = OnboardingIds.action_secondary;
      WidgetButtonGhost secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = OnboardingIds.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = OnboardingIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = OnboardingIds.widget_appbar;
      WidgetAppToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = OnboardingIds.widget_toolbar;
      WidgetCenterToolbar centerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (centerToolbar == null) {
        break missingId;
      }

      return new ViewTemplateOnboardingBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, progressContainer, viewPager, appToolbar, centerToolbar);
    }
    // getResourceName turns the numeric id into its package, type and entry name, which makes the
    // message readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
