/*
 * Binds the home screen layout, activity_home, to typed fields: a ConstraintLayout root holding a
 * fragment container frame, a bottom navigation bar and a horizontal divider. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each child by id and
 * builds the binding only when all three are present; otherwise it throws with the name of the
 * first id not found.
 */
package module.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.branero.mila.home.R;

import module.libraries.widget.divider.WidgetDividerHorizontal;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the three public views are all found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameFragmentContainer;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final WidgetDividerHorizontal viewDivider;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameFragmentContainer, @NonNull BottomNavigationView navigation,
      @NonNull WidgetDividerHorizontal viewDivider) {
    this.rootView = rootView;
    this.frameFragmentContainer = frameFragmentContainer;
    this.navigation = navigation;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // while attaching is left to the flag; when attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in this fixed order, so if several views are absent the exception names the
    // first missing one among frame_fragment_container, navigation and view_divider.
    missingId: {
      id = R.id.frame_fragment_container;
      // findChildViewById searches only the root's children and their subtrees, so a root that is
      // not a ViewGroup makes this first lookup fail.
      FrameLayout frameFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameFragmentContainer == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.view_divider;
      WidgetDividerHorizontal viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, frameFragmentContainer,
          navigation, viewDivider);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName turns it into a package:id/name string, e.g. ending in id/navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
