/*
 * Wraps the activity_payment layout: inflate builds the view tree and hands its root to bind,
 * which finds the nav host container and the two toolbar widgets by id and stores them in final
 * fields. A binding never changes after construction, and each field points into the tree that
 * getRoot returns.
 */
package module.feature.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.payment.R;

import module.libraries.widget.toolbar.WidgetAppToolbar;
import module.libraries.widget.toolbar.WidgetCenterToolbar;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Private, so callers reach the tree only through getRoot; it is the same object bind received,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView navHostPayment;

  @NonNull
  public final WidgetAppToolbar widgetAppbar;

  @NonNull
  public final WidgetCenterToolbar widgetToolbar;

  private ActivityPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView navHostPayment, @NonNull WidgetAppToolbar widgetAppbar,
      @NonNull WidgetCenterToolbar widgetToolbar) {
    this.rootView = rootView;
    this.navHostPayment = navHostPayment;
    this.widgetAppbar = widgetAppbar;
    this.widgetToolbar = widgetToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still goes to the inflater so the root gets layout params that suit it. Attaching
    // is done by the explicit addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.nav_host_payment;
      FragmentContainerView navHostPayment = ViewBindings.findChildViewById(rootView, id);
      if (navHostPayment == null) {
        break missingId;
      }

      id = R.id.widget_appbar;
      WidgetAppToolbar widgetAppbar = ViewBindings.findChildViewById(rootView, id);
      if (widgetAppbar == null) {
        break missingId;
      }

      id = R.id.widget_toolbar;
      WidgetCenterToolbar widgetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbar == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a
      // CoordinatorLayout fails here with a ClassCastException, not the missing-view error.
      return new ActivityPaymentBinding((CoordinatorLayout) rootView, navHostPayment,
          widgetAppbar, widgetToolbar);
    }
    // id still holds the last id tried, which is the one not found; if only widget_toolbar is
    // absent, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
