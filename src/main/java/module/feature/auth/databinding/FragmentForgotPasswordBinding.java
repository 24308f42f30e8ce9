/*
 * View binding for the fragment_forgot_password layout with three required children: a call-us
 * container, a send button and a username field. bind looks them up in that order and returns a
 * binding only if all of them exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package module.feature.auth.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.auth.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldFreeText;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayoutCompat buttonCallUs;

  public final WidgetButtonSolid buttonSend;

  public final WidgetFieldFreeText edittextUsername;

  private FragmentForgotPasswordBinding(ConstraintLayout rootView,
      LinearLayoutCompat buttonCallUs, WidgetButtonSolid buttonSend,
      WidgetFieldFreeText edittextUsername) {
    this.rootView = rootView;
    this.buttonCallUs = buttonCallUs;
    this.buttonSend = buttonSend;
    this.edittextUsername = edittextUsername;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater without attaching, and the view is added by hand only when
    // attachToParent is true, so bind receives the layout root either way.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentForgotPasswordBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.button_call_us;
      LinearLayoutCompat buttonCallUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallUs == null) {
        break missingId;
      }

      id = R.id.button_send;
      WidgetButtonSolid buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.edittext_username;
      WidgetFieldFreeText edittextUsername = ViewBindings.findChildViewById(rootView, id);
      if (edittextUsername == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, buttonCallUs,
          buttonSend, edittextUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
