/*
 * Binds fragment_check_password to its label, password field and confirm button.
 * CheckPasswordFragment inflates it with the one-argument inflate, sets the label text according
 * to the PIN mode, enables buttonConfirm only while inputPassword has text, and reads
 * inputPassword when the button is clicked. bind resolves all three children before a binding is
 * made, so every public field is non-null.
 */
package module.feature.verification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.verification.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldPass;
import module.libraries.widget.label.WidgetLabelBody;

/**
 * The password check before a PIN is set: label, password field and confirm button.
 */
public final class FragmentCheckPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetLabelBody textPasswordLabel;

  /**
   * The field the fragment reads the password from, both on click and when the server result
   * arrives.
   */
  @NonNull
  public final WidgetFieldPass inputPassword;

  @NonNull
  public final WidgetButtonSolid buttonConfirm;

  private FragmentCheckPasswordBinding(@NonNull LinearLayout rootView, @NonNull WidgetLabelBody textPasswordLabel, @NonNull WidgetFieldPass inputPassword, @NonNull WidgetButtonSolid buttonConfirm) {
    this.rootView = rootView;
    this.textPasswordLabel = textPasswordLabel;
    this.inputPassword = inputPassword;
    this.buttonConfirm = buttonConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the fragment takes the root from getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_check_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in order: label, field, button. If only button_confirm is missing, id is
    // button_confirm when the block breaks, so getResourceName puts that entry's full name in the
    // message.
    missingId: {
      id = R.id.text_password_label;
      WidgetLabelBody textPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPasswordLabel == null) {
        break missingId;
      }

      id = R.id.input_password;
      WidgetFieldPass inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      WidgetButtonSolid buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCheckPasswordBinding((LinearLayout) rootView, textPasswordLabel, inputPassword, buttonConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
