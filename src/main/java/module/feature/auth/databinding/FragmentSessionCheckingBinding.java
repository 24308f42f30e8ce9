/*
 * Turns the session-checking layout into an object holding a login button for the current account,
 * a register button for a new account, and a state image, title and description. inflate loads the
 * layout and always goes through bind. bind resolves the five ids in a fixed order and constructs
 * the holder only when each is found; a missing one yields a NullPointerException naming it. The
 * root must be a ConstraintLayout.
 */
package module.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.auth.R;

import module.libraries.widget.button.WidgetButtonNude;
import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitle;

public final class FragmentSessionCheckingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A WidgetButtonNude, unlike the WidgetButtonSolid below; the layout must use these exact
   * classes or bind's casts fail.
   */
  @NonNull
  public final WidgetButtonNude buttonLoginCurrentAccount;

  @NonNull
  public final WidgetButtonSolid buttonRegisterNewAccount;

  @NonNull
  public final WidgetLabelBodySmall descState;

  @NonNull
  public final AppCompatImageView imageState;

  @NonNull
  public final WidgetLabelTitle titleState;

  private FragmentSessionCheckingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonNude buttonLoginCurrentAccount,
      @NonNull WidgetButtonSolid buttonRegisterNewAccount,
      @NonNull WidgetLabelBodySmall descState, @NonNull AppCompatImageView imageState,
      @NonNull WidgetLabelTitle titleState) {
    this.rootView = rootView;
    this.buttonLoginCurrentAccount = buttonLoginCurrentAccount;
    this.buttonRegisterNewAccount = buttonRegisterNewAccount;
    this.descState = descState;
    this.imageState = imageState;
    this.titleState = titleState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, because attachToRoot is false; parent, when non-null, only
    // shapes layout params.
    View root = inflater.inflate(R.layout.fragment_session_checking, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionCheckingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // First lookup; if this and title_state are both missing, only button_login_current_account
      // is named.
      id = R.id.button_login_current_account;
      // The lookup searches rootView's descendants, not rootView, and casts to WidgetButtonNude,
      // so a view with this id but another class throws ClassCastException.
      WidgetButtonNude buttonLoginCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginCurrentAccount == null) {
        break missingId;
      }

      id = R.id.button_register_new_account;
      WidgetButtonSolid buttonRegisterNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterNewAccount == null) {
        break missingId;
      }

      id = R.id.desc_state;
      WidgetLabelBodySmall descState = ViewBindings.findChildViewById(rootView, id);
      if (descState == null) {
        break missingId;
      }

      id = R.id.image_state;
      AppCompatImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.title_state;
      WidgetLabelTitle titleState = ViewBindings.findChildViewById(rootView, id);
      if (titleState == null) {
        break missingId;
      }

      // The root is cast only after every child is found.
      return new FragmentSessionCheckingBinding((ConstraintLayout) rootView,
          buttonLoginCurrentAccount, buttonRegisterNewAccount, descState, imageState, titleState);
    }
    // For example, a missing desc_state leaves id at R.id.desc_state, and the message ends in
    // id/desc_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
