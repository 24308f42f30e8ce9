/*
 * Binds the pay-merchant screen layout: an app bar, a centered toolbar and a fragment container,
 * all under a ConstraintLayout root. An activity would inflate it, usually with the one-argument
 * overload since it has no parent, and set getRoot as its content. The navHostFragment field
 * exposes the container that hosts child screens. Bind checks all three ids before building the
 * object.
 */
package module.feature.paymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.paymerchant.R;

import module.libraries.widget.toolbar.WidgetAppToolbar;
import module.libraries.widget.toolbar.WidgetCenterToolbar;

public final class ActivityPayMerchantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetAppToolbar appBar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final WidgetCenterToolbar toolbar;

  private ActivityPayMerchantBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAppToolbar appBar, @NonNull FragmentContainerView navHostFragment,
      @NonNull WidgetCenterToolbar toolbar) {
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
  public static ActivityPayMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container is passed only for layout params. When attachToParent is true it must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pay_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayMerchantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The appbar id feeds the appBar field and the toolbar id feeds the toolbar field. These two
      // are distinct widget types.
      id = R.id.appbar;
      WidgetAppToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      // Must resolve to a FragmentContainerView. A different view class under this id would fail
      // the assignment at runtime.
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WidgetCenterToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view passed in becomes the binding's root, so it must actually be a
      // ConstraintLayout.
      return new ActivityPayMerchantBinding((ConstraintLayout) rootView, appBar, navHostFragment,
          toolbar);
    }
    // Only a missing id reaches here. The message carries the full resource name of the last id
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
