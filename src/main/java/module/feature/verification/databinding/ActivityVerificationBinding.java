/*
 * Gives the verification screen typed access to the app bar and the center toolbar of
 * activity_verification. Either inflate overload builds the layout and passes it to bind, which
 * resolves both widgets and keeps the root. When a widget is absent, bind throws
 * NullPointerException with that widget's resource name instead of returning a partial binding.
 */
package module.feature.verification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.verification.R;

import module.libraries.widget.toolbar.WidgetAppToolbar;
import module.libraries.widget.toolbar.WidgetCenterToolbar;

/**
 * Holds the app bar and toolbar of activity_verification; its nav host (container_verification) is found by the activity.
 */
public final class ActivityVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the widget_appbar id; set once in the constructor and never changed.
   */
  @NonNull
  public final WidgetAppToolbar widgetAppbar;

  @NonNull
  public final WidgetCenterToolbar widgetToolbar;

  private ActivityVerificationBinding(@NonNull LinearLayout rootView, @NonNull WidgetAppToolbar widgetAppbar, @NonNull WidgetCenterToolbar widgetToolbar) {
    this.rootView = rootView;
    this.widgetAppbar = widgetAppbar;
    this.widgetToolbar = widgetToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added below instead, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run widget_appbar then widget_toolbar; id keeps the current one, so the message
    // names the first widget not found.
    missingId: {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityVerificationBinding((LinearLayout) rootView, widgetAppbar, widgetToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
