/*
 * Binds the settings layout to eleven typed views over a ConstraintLayout root: five nested
 * ConstraintLayouts, four WidgetLabelSubtitle labels, an AppCompatImageView and a
 * WidgetIdentifierInformation view. inflate builds fragment_setting and calls bind, which searches
 * for each id in the same order as the fields. That order is alphabetical by id, and bind throws
 * on the first id it cannot find. Callers then work with the views through public final fields
 * that never change after construction.
 */
package module.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.user.R;

import module.libraries.widget.identifier.WidgetIdentifierInformation;
import module.libraries.widget.label.WidgetLabelSubtitle;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final WidgetLabelSubtitle changePinLabel;

  /**
   * One of five nested ConstraintLayouts that are separate from the root. Each one is found by its
   * own id, and each lookup must succeed for binding to complete.
   */
  @NonNull
  public final ConstraintLayout constraintChangePassword;

  @NonNull
  public final ConstraintLayout constraintChangePin;

  @NonNull
  public final ConstraintLayout constraintCreatePin;

  @NonNull
  public final ConstraintLayout constraintForgotPin;

  @NonNull
  public final ConstraintLayout constraintLogout;

  @NonNull
  public final WidgetLabelSubtitle createPinLabel;

  @NonNull
  public final WidgetLabelSubtitle forgotPinLabel;

  /**
   * Unlike the other labels, this one is a WidgetIdentifierInformation, so it exposes that
   * widget's methods rather than WidgetLabelSubtitle's.
   */
  @NonNull
  public final WidgetIdentifierInformation textNewLabel;

  @NonNull
  public final WidgetLabelSubtitle textSettingsLabel;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull WidgetLabelSubtitle changePinLabel,
      @NonNull ConstraintLayout constraintChangePassword,
      @NonNull ConstraintLayout constraintChangePin,
      @NonNull ConstraintLayout constraintCreatePin,
      @NonNull ConstraintLayout constraintForgotPin,
      @NonNull ConstraintLayout constraintLogout, @NonNull WidgetLabelSubtitle createPinLabel,
      @NonNull WidgetLabelSubtitle forgotPinLabel,
      @NonNull WidgetIdentifierInformation textNewLabel,
      @NonNull WidgetLabelSubtitle textSettingsLabel) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.changePinLabel = changePinLabel;
    this.constraintChangePassword = constraintChangePassword;
    this.constraintChangePin = constraintChangePin;
    this.constraintCreatePin = constraintCreatePin;
    this.constraintForgotPin = constraintForgotPin;
    this.constraintLogout = constraintLogout;
    this.createPinLabel = createPinLabel;
    this.forgotPinLabel = forgotPinLabel;
    this.textNewLabel = textNewLabel;
    this.textSettingsLabel = textSettingsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. It is added to parent only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, and the first null breaks out with id naming that
    // view. Example: if constraint_logout is absent, the six earlier lookups succeed, id becomes
    // R.id.constraint_logout, and the exception names it; the four label lookups after it never
    // run.
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches the root's descendants only and returns null when rootView is
      // not a ViewGroup, so a non-ViewGroup root fails here with arrow reported missing.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.change_pin_label;
      WidgetLabelSubtitle changePinLabel = ViewBindings.findChildViewById(rootView, id);
      if (changePinLabel == null) {
        break missingId;
      }

      id = R.id.constraint_change_password;
      ConstraintLayout constraintChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (constraintChangePassword == null) {
        break missingId;
      }

      id = R.id.constraint_change_pin;
      ConstraintLayout constraintChangePin = ViewBindings.findChildViewById(rootView, id);
      if (constraintChangePin == null) {
        break missingId;
      }

      id = R.id.constraint_create_pin;
      ConstraintLayout constraintCreatePin = ViewBindings.findChildViewById(rootView, id);
      if (constraintCreatePin == null) {
        break missingId;
      }

      id = R.id.constraint_forgot_pin;
      ConstraintLayout constraintForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (constraintForgotPin == null) {
        break missingId;
      }

      id = R.id.constraint_logout;
      ConstraintLayout constraintLogout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLogout == null) {
        break missingId;
      }

      id = R.id.create_pin_label;
      WidgetLabelSubtitle createPinLabel = ViewBindings.findChildViewById(rootView, id);
      if (createPinLabel == null) {
        break missingId;
      }

      id = R.id.forgot_pin_label;
      WidgetLabelSubtitle forgotPinLabel = ViewBindings.findChildViewById(rootView, id);
      if (forgotPinLabel == null) {
        break missingId;
      }

      id = R.id.text_new_label;
      WidgetIdentifierInformation textNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textNewLabel == null) {
        break missingId;
      }

      id = R.id.text_settings_label;
      WidgetLabelSubtitle textSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSettingsLabel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast then requires a ConstraintLayout
      // root or throws ClassCastException.
      return new FragmentSettingBinding((ConstraintLayout) rootView, arrow, changePinLabel,
          constraintChangePassword, constraintChangePin, constraintCreatePin, constraintForgotPin,
          constraintLogout, createPinLabel, forgotPinLabel, textNewLabel, textSettingsLabel);
    }
    // Only a break reaches this point. The exception carries the resource name of the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
