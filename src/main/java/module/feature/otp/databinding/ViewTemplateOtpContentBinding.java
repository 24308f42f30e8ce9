/*
 * Binds the OTP content section, whose root is a ScrollView holding a title, an illustration, two
 * OTP input widgets and an error label. It offers only bind, taking a root that was already
 * inflated elsewhere; the OTP screen binding calls it for its included section. bind resolves five
 * children by id in order, then stores the root under both rootView and scrollView.
 */
package module.feature.otp.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import otp.OtpIds;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitleSmall;
import module.libraries.widget.pin.WidgetInputNativeOtp;
import module.libraries.widget.pin.WidgetInputOtp;

public final class ViewTemplateOtpContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WidgetLabelBodySmall otpError;

  @NonNull
  public final WidgetInputOtp otpField;

  @NonNull
  public final AppCompatImageView illustration;

  @NonNull
  public final WidgetInputNativeOtp otpNativeField;

  @NonNull
  public final WidgetLabelTitleSmall title;

  // The root view itself, exposed under its own id.
  @NonNull
  public final ScrollView scrollView;

  /**
   * bind passes the same ScrollView for rootView and scrollView, so getRoot and the scrollView
   * field return one object.
   */
  private ViewTemplateOtpContentBinding(@NonNull ScrollView rootView,
      @NonNull WidgetLabelBodySmall otpError, @NonNull WidgetInputOtp otpField,
      @NonNull AppCompatImageView illustration, @NonNull WidgetInputNativeOtp otpNativeField,
      @NonNull WidgetLabelTitleSmall title, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.otpError = otpError;
    this.otpField = otpField;
    this.illustration = illustration;
    this.otpNativeField = otpNativeField;
    this.title = title;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateOtpContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // A break leaves the block with id set to the lookup that failed, skipping the cast and
    // return; if both input widgets are missing, only the otp_field id is reported since it is
    // checked first.
    missingId: {
      id = OtpIds.otp_error;
      WidgetLabelBodySmall otpError = ViewBindings.findChildViewById(rootView, id);
      if (otpError == null) {
        break missingId;
      }

      id = OtpIds.otp_field;
      WidgetInputOtp otpField = ViewBindings.findChildViewById(rootView, id);
      if (otpField == null) {
        break missingId;
      }

      id = OtpIds.otp_illustration;
      AppCompatImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = OtpIds.otp_native_field;
      WidgetInputNativeOtp otpNativeField = ViewBindings.findChildViewById(rootView, id);
      if (otpNativeField == null) {
        break missingId;
      }

      id = OtpIds.otp_title;
      WidgetLabelTitleSmall title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root of the wrong type fails only once every
      // child has been found.
      ScrollView scrollView = (ScrollView) rootView;
      return new ViewTemplateOtpContentBinding(scrollView, otpError, otpField, illustration,
          otpNativeField, title, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
