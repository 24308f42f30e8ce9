/*
 * View binding for the fragment_old_forgot_password layout, holding a send button, email and
 * username fields, and title and description texts. inflate builds the layout, and bind resolves
 * all five children by id. bind returns a binding only when each child is found; otherwise it
 * throws a NullPointerException that names the first absent one.
 */
package module.feature.auth.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.auth.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldFreeText;

public final class FragmentOldForgotPasswordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final WidgetButtonSolid buttonSend;

  /**
   * edittextEmail and edittextUsername share the WidgetFieldFreeText type, so only their ids tell
   * them apart.
   */
  public final WidgetFieldFreeText edittextEmail;

  public final WidgetFieldFreeText edittextUsername;

  public final TextView textDescription;

  public final TextView textTitle;

  private FragmentOldForgotPasswordBinding(ConstraintLayout rootView,
      WidgetButtonSolid buttonSend, WidgetFieldFreeText edittextEmail,
      WidgetFieldFreeText edittextUsername, TextView textDescription,
      TextView textTitle) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.edittextEmail = edittextEmail;
    this.edittextUsername = edittextUsername;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOldForgotPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOldForgotPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout parameters and never attaches the view;
    // attaching is handled in the next step.
    View root = inflater.inflate(R.layout.fragment_old_forgot_password, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOldForgotPasswordBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Resolution order is button_send, edittext_email, edittext_username, text_description,
      // text_title; if both text views were missing, only text_description would be reported.
      id = R.id.button_send;
      WidgetButtonSolid buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.edittext_email;
      WidgetFieldFreeText edittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittextEmail == null) {
        break missingId;
      }

      id = R.id.edittext_username;
      WidgetFieldFreeText edittextUsername = ViewBindings.findChildViewById(rootView, id);
      if (edittextUsername == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentOldForgotPasswordBinding((ConstraintLayout) rootView, buttonSend,
          edittextEmail, edittextUsername, textDescription, textTitle);
    }
    // getResourceName maps the numeric id back to its name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
