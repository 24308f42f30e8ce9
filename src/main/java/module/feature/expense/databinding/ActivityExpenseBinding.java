/*
 * Binds the expense activity layout to typed fields: a ConstraintLayout root with two image
 * buttons, a FragmentContainerView and two toolbar widgets. The one-argument inflate passes a null
 * parent and no attaching to the three-argument form, which inflates the layout resource and hands
 * its root to bind. bind looks up the five children in a fixed order and throws on the first
 * missing one, so a returned binding has every field set.
 */
package module.feature.expense.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import id.branero.mila.expense.R;

import module.libraries.widget.toolbar.WidgetAppToolbar;
import module.libraries.widget.toolbar.WidgetCenterToolbar;

/**
 * A view binding class for the activity_expense.xml layout file...
 */
public final class ActivityExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final AppCompatImageView editButton;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final WidgetAppToolbar appBar;

  @NonNull
  public final WidgetCenterToolbar toolbar;

  private ActivityExpenseBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView addButton, @NonNull AppCompatImageView editButton,
      @NonNull FragmentContainerView navHostFragment, @NonNull WidgetAppToolbar appBar,
      @NonNull WidgetCenterToolbar toolbar) {
    this.root = root;
    this.addButton = addButton;
    this.editButton = editButton;
    this.navHostFragment = navHostFragment;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container. attachToParent
    // false keeps the addView path from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts; parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the missing view.
    // Example: if button_add and button_edit exist but nav_host_fragment does not, the exception
    // reports nav_host_fragment and the toolbars are never looked up.
    missingId: {
      id = R.id.button_add;
      AppCompatImageView addButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.button_edit;
      AppCompatImageView editButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.widget_appbar;
      WidgetAppToolbar appBar = (WidgetAppToolbar) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.widget_toolbar;
      WidgetCenterToolbar toolbar = (WidgetCenterToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityExpenseBinding((ConstraintLayout) rootView, addButton, editButton,
          navHostFragment, appBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
