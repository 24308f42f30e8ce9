/*
 * Holds references to the root ConstraintLayout of the activity_pos layout and its two required
 * children: a FragmentContainerView under nav_host_pos and a WidgetCenterToolbar. Callers either
 * inflate the layout, which passes the new tree to bind, or hand an existing tree straight to
 * bind. bind looks up each child by id and builds the immutable holder only if every lookup
 * succeeds; otherwise it throws.
 */
package module.feature.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.pos.R;

import module.libraries.widget.toolbar.WidgetCenterToolbar;

public final class ActivityPosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final WidgetCenterToolbar toolbar;

  private ActivityPosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHost, @NonNull WidgetCenterToolbar toolbar) {
    this.rootView = rootView;
    this.navHost = navHost;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; a given parent only supplies
    // layout params. The addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_host_pos;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WidgetCenterToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPosBinding((ConstraintLayout) rootView, navHost, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
