/*
 * Turns the email verification layout into an object with a send button and free-text fields for
 * email and username. Both inflate overloads end in bind, which looks up button_send,
 * edittext_email and edittext_username in that order. bind builds the holder only if all three
 * exist; otherwise it throws a NullPointerException naming the first absent id.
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

public final class FragmentVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid buttonSend;

  @NonNull
  public final WidgetFieldFreeText edittextEmail;

  @NonNull
  public final WidgetFieldFreeText edittextUsername;

  private FragmentVerifyEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid buttonSend, @NonNull WidgetFieldFreeText edittextEmail,
      @NonNull WidgetFieldFreeText edittextUsername) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.edittextEmail = edittextEmail;
    this.edittextUsername = edittextUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; parent, if any, only sets layout
    // params.
    View root = inflater.inflate(R.layout.fragment_verify_email, parent, false);
    // true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_send;
      WidgetButtonSolid buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.edittext_email;
      // Both text fields share the WidgetFieldFreeText type, so swapping their ids in the layout
      // would still bind, with the fields exchanged.
      WidgetFieldFreeText edittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittextEmail == null) {
        break missingId;
      }

      id = R.id.edittext_username;
      WidgetFieldFreeText edittextUsername = ViewBindings.findChildViewById(rootView, id);
      if (edittextUsername == null) {
        break missingId;
      }

      // The root cast follows the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only when all three children are present.
      return new FragmentVerifyEmailBinding((ConstraintLayout) rootView, buttonSend, edittextEmail,
          edittextUsername);
    }
    // For example, with only edittext_username missing, id holds R.id.edittext_username and the
    // message ends in id/edittext_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
