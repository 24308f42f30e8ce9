/*
 * Binds the inbox activity layout, activity_inbox, to typed fields: a ConstraintLayout root with
 * an app bar, a centered toolbar and a FragmentContainerView for hosted fragments. The inflate
 * overloads inflate the layout and delegate to bind. bind resolves the three children by id in
 * order and constructs the binding only after all are found. Any absent child ends binding with a
 * NullPointerException naming that id.
 */
package module.feature.inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.inbox.R;

import module.libraries.widget.toolbar.WidgetAppToolbar;
import module.libraries.widget.toolbar.WidgetCenterToolbar;

public final class ActivityInboxBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAppToolbar appBar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final WidgetCenterToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityInboxBinding(@NonNull ConstraintLayout rootView, @NonNull WidgetAppToolbar appBar,
      @NonNull FragmentContainerView navHostFragment, @NonNull WidgetCenterToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container-specific layout params
    // are produced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attachment happens just below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of the block with id left at the value that failed, e.g.
    // nav_host_fragment if appbar was found but it was not.
    missingId: {
      id = R.id.appbar;
      // The assignment casts the found view; a view with this id but another type raises
      // ClassCastException here instead of the missing-view exception.
      WidgetAppToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      // The root itself is cast rather than looked up, since lookups search only below it; a
      // non-ConstraintLayout root throws ClassCastException.
      return new ActivityInboxBinding((ConstraintLayout) rootView, appBar, navHostFragment,
          toolbar);
    }
    // Converts the recorded id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
