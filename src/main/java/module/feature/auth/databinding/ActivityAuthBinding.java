/*
 * View binding for the activity_auth layout, exposing its app bar, navigation host container and
 * centre toolbar as final fields. inflate builds the view tree and passes its root to bind, which
 * looks up each required child by id and either returns a binding or throws when one is absent.
 */
package module.feature.auth.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import id.branero.mila.auth.R;

import module.libraries.widget.toolbar.WidgetAppToolbar;
import module.libraries.widget.toolbar.WidgetCenterToolbar;

public final class ActivityAuthBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final WidgetAppToolbar appbar;

  public final FragmentContainerView navHostFragment;

  public final WidgetCenterToolbar toolbar;

  private ActivityAuthBinding(ConstraintLayout rootView,
      WidgetAppToolbar appbar, FragmentContainerView navHostFragment,
      WidgetCenterToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand afterwards, so bind always gets the
    // layout's root and not the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAuthBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Lookups run in the order appbar, nav_host_fragment, toolbar, so when several are missing
      // the exception names the first of them.
      id = R.id.appbar;
      WidgetAppToolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WidgetCenterToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAuthBinding((ConstraintLayout) rootView, appbar, navHostFragment, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
