/*
 * View binding for the fragment_login layout: login, register, forgot-password and show-password
 * buttons, username and password inputs, and a logo image. inflate creates the view tree and
 * passes its root to bind, which resolves the seven child views by id and builds the binding only
 * if all of them are present. The container field is not looked up, because it is the root itself.
 */
package module.feature.auth.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.auth.R;

import module.libraries.common.widget.MilaInputText;
import module.libraries.widget.button.WidgetButtonNude;
import module.libraries.widget.button.WidgetButtonSolid;

public final class FragmentLoginBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final WidgetButtonNude buttonForgetPassword;

  public final WidgetButtonSolid buttonLogin;

  public final WidgetButtonNude buttonRegister;

  public final WidgetButtonNude buttonSeePassword;

  /**
   * The same object as rootView; bind fills it from the root rather than from a child lookup.
   */
  public final ConstraintLayout container;

  public final MilaInputText edittextPassword;

  public final MilaInputText edittextUsername;

  public final AppCompatImageView imageLogo;

  private FragmentLoginBinding(ConstraintLayout rootView,
      WidgetButtonNude buttonForgetPassword, WidgetButtonSolid buttonLogin,
      WidgetButtonNude buttonRegister, WidgetButtonNude buttonSeePassword,
      ConstraintLayout container, MilaInputText edittextPassword,
      MilaInputText edittextUsername, AppCompatImageView imageLogo) {
    this.rootView = rootView;
    this.buttonForgetPassword = buttonForgetPassword;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.buttonSeePassword = buttonSeePassword;
    this.container = container;
    this.edittextPassword = edittextPassword;
    this.edittextUsername = edittextUsername;
    this.imageLogo = imageLogo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from returning the parent, so bind receives the layout
    // root; attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The four buttons are resolved first, then the two inputs and the logo; when several views
      // are absent, the earliest in this order is the one named in the exception.
      id = R.id.button_forget_password;
      WidgetButtonNude buttonForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgetPassword == null) {
        break missingId;
      }

      id = R.id.button_login;
      WidgetButtonSolid buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_register;
      WidgetButtonNude buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.button_see_password;
      WidgetButtonNude buttonSeePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeePassword == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for, so it can never trigger the
      // missing-view exception; a root of another type throws ClassCastException here instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.edittext_password;
      MilaInputText edittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextPassword == null) {
        break missingId;
      }

      id = R.id.edittext_username;
      MilaInputText edittextUsername = ViewBindings.findChildViewById(rootView, id);
      if (edittextUsername == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      // rootView and container are passed as the same reference.
      return new FragmentLoginBinding((ConstraintLayout) rootView, buttonForgetPassword,
          buttonLogin, buttonRegister, buttonSeePassword, container, edittextPassword,
          edittextUsername, imageLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
