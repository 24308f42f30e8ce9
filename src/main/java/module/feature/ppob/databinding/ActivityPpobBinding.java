/*
 * Wraps the inflated activity_ppob layout in a typed holder for its root CoordinatorLayout, a
 * navigation host container and two toolbar widgets. Both inflate overloads end in bind, which
 * resolves each child view once and throws if any is absent. Only after every lookup succeeds does
 * bind pass the references to the private constructor, so a returned binding never carries a null
 * field.
 */
package module.feature.ppob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.ppob.R;

import module.libraries.widget.toolbar.WidgetAppToolbar;
import module.libraries.widget.toolbar.WidgetCenterToolbar;

public final class ActivityPpobBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView navHostPpob;

  @NonNull
  public final WidgetAppToolbar widgetAppbar;

  @NonNull
  public final WidgetCenterToolbar widgetToolbar;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityPpobBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView navHostPpob, @NonNull WidgetAppToolbar widgetAppbar,
      @NonNull WidgetCenterToolbar widgetToolbar) {
    this.rootView = rootView;
    this.navHostPpob = navHostPpob;
    this.widgetAppbar = widgetAppbar;
    this.widgetToolbar = widgetToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPpobBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPpobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, and the addView below attaches it only when asked. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ppob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPpobBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nav_host_ppob;
      FragmentContainerView navHostPpob = ViewBindings.findChildViewById(rootView, id);
      if (navHostPpob == null) {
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

      // The cast requires the layout's root element to be a CoordinatorLayout; any other root
      // fails here with a ClassCastException instead of the missing-view error.
      return new ActivityPpobBinding((CoordinatorLayout) rootView, navHostPpob, widgetAppbar,
          widgetToolbar);
    }
    // Reached only by a break, so id still holds the failed lookup. For example, if only
    // widget_toolbar is absent, the first two lookups pass and its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
