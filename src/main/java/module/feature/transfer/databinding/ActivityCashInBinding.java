/*
 * Inflates the activity_cash_in layout and collects its root and three required child views into
 * one immutable holder. Callers either use inflate, which builds the view tree and then delegates
 * to bind, or call bind directly on an existing tree. bind looks up each child by id in a fixed
 * order and throws on the first one it cannot find, so a returned binding always has every field
 * set. The root object fills two fields, rootView and coordinatorLayout.
 */
package module.feature.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.transfer.R;

import module.libraries.widget.toolbar.WidgetAppToolbar;
import module.libraries.widget.toolbar.WidgetCenterToolbar;

public final class ActivityCashInBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView navHostCashIn;

  @NonNull
  public final WidgetAppToolbar appBar;

  @NonNull
  public final WidgetCenterToolbar toolbar;

  private ActivityCashInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FragmentContainerView navHostCashIn,
      @NonNull WidgetAppToolbar appBar, @NonNull WidgetCenterToolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.navHostCashIn = navHostCashIn;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cash_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashInBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
    // ClassCastException rather than with the missing-view error.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    int id;
    missingId: {
      id = R.id.nav_host_cash_in;
      FragmentContainerView navHostCashIn = ViewBindings.findChildViewById(rootView, id);
      if (navHostCashIn == null) {
        break missingId;
      }

      id = R.id.widget_appbar;
      WidgetAppToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.widget_toolbar;
      WidgetCenterToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCashInBinding((CoordinatorLayout) rootView, coordinatorLayout,
          navHostCashIn, appBar, toolbar);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. Its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
