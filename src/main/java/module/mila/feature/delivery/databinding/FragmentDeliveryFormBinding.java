/*
 * Binds the fragment_delivery_form layout, whose root is a CoordinatorLayout, to five typed views:
 * a toolbar, two solid buttons, a ViewPager2 and a stepper widget. inflate creates the tree and
 * bind resolves each view by id, throwing with the resource name of the first id that has no view.
 */
package module.mila.feature.delivery.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import id.branero.mila.delivery.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.stepper.WidgetStepper;
import module.libraries.widget.toolbar.WidgetAppToolbar;

public final class FragmentDeliveryFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WidgetAppToolbar appBarToolbar;

  @NonNull
  public final WidgetButtonSolid btnBypass;

  /**
   * Has the same type as btnBypass; the two are told apart only by their ids, btnBypass and
   * navigation_stepper.
   */
  @NonNull
  public final WidgetButtonSolid navigationStepper;

  @NonNull
  public final ViewPager2 pagerStepper;

  @NonNull
  public final WidgetStepper widgetStepper;

  private FragmentDeliveryFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WidgetAppToolbar appBarToolbar, @NonNull WidgetButtonSolid btnBypass,
      @NonNull WidgetButtonSolid navigationStepper, @NonNull ViewPager2 pagerStepper,
      @NonNull WidgetStepper widgetStepper) {
    this.rootView = rootView;
    this.appBarToolbar = appBarToolbar;
    this.btnBypass = btnBypass;
    this.navigationStepper = navigationStepper;
    this.pagerStepper = pagerStepper;
    this.widgetStepper = widgetStepper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true; parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.fragment_delivery_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, which leaves that view's id in id for
    // the message below.
    missingId: {
      id = R.id.app_bar_toolbar;
      WidgetAppToolbar appBarToolbar = (WidgetAppToolbar) ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbar == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake-case ids around it, and has to match
      // the layout's id exactly.
      id = R.id.btnBypass;
      WidgetButtonSolid btnBypass = (WidgetButtonSolid) ViewBindings.findChildViewById(rootView, id);
      if (btnBypass == null) {
        break missingId;
      }

      id = R.id.navigation_stepper;
      WidgetButtonSolid navigationStepper = (WidgetButtonSolid) ViewBindings.findChildViewById(rootView, id);
      if (navigationStepper == null) {
        break missingId;
      }

      id = R.id.pager_stepper;
      ViewPager2 pagerStepper = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pagerStepper == null) {
        break missingId;
      }

      id = R.id.widget_stepper;
      WidgetStepper widgetStepper = (WidgetStepper) ViewBindings.findChildViewById(rootView, id);
      if (widgetStepper == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout needs the layout root to have that type; otherwise
      // ClassCastException is thrown.
      return new FragmentDeliveryFormBinding((CoordinatorLayout) rootView, appBarToolbar, btnBypass,
          navigationStepper, pagerStepper, widgetStepper);
    }
    // Example: a layout with every view except widget_stepper gets here with id equal to
    // R.id.widget_stepper, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
