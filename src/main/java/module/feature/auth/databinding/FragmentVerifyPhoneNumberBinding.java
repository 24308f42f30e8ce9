/*
 * Turns the phone number verification layout into an object with a send button and two free-text
 * fields, edittextMsisdn and edittextUsername. inflate loads the layout and passes the root to
 * bind, which checks button_send, edittext_msisdn and edittext_username in order. bind throws a
 * NullPointerException naming the first missing id instead of returning a partial holder.
 */
package module.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.auth.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldFreeText;

public final class FragmentVerifyPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid buttonSend;

  @NonNull
  public final WidgetFieldFreeText edittextMsisdn;

  @NonNull
  public final WidgetFieldFreeText edittextUsername;

  private FragmentVerifyPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid buttonSend, @NonNull WidgetFieldFreeText edittextMsisdn,
      @NonNull WidgetFieldFreeText edittextUsername) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.edittextMsisdn = edittextMsisdn;
    this.edittextUsername = edittextUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root for bind, with parent
    // used only for layout params.
    View root = inflater.inflate(R.layout.fragment_verify_phone_number, parent, false);
    // Callers passing true must supply a parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout lacking both button_send and edittext_msisdn reports
      // button_send.
      id = R.id.button_send;
      WidgetButtonSolid buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.edittext_msisdn;
      // Cast to WidgetFieldFreeText; a view with this id but another class throws
      // ClassCastException rather than a missing-view error.
      WidgetFieldFreeText edittextMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (edittextMsisdn == null) {
        break missingId;
      }

      id = R.id.edittext_username;
      WidgetFieldFreeText edittextUsername = ViewBindings.findChildViewById(rootView, id);
      if (edittextUsername == null) {
        break missingId;
      }

      return new FragmentVerifyPhoneNumberBinding((ConstraintLayout) rootView, buttonSend,
          edittextMsisdn, edittextUsername);
    }
    // getResourceName turns id into its package-qualified name, for example ending in
    // id/edittext_msisdn when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
