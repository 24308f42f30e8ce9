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

/**
 * Binding for the OTP content subtree. It has no inflate methods and is reached only through bind
 * on an existing view, as ViewTemplateOtpBinding does.
 */
public final class ViewTemplateOtpContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WidgetLabelBodySmall error;

  @NonNull
  public final WidgetInputOtp field;

  @NonNull
  public final AppCompatImageView illustration;

  @NonNull
  public final WidgetInputNativeOtp nativeField;

  @NonNull
  public final WidgetLabelTitleSmall title;

  // The root view itself, exposed under its own id.
  @NonNull
  public final ScrollView scrollView;

  /**
   * rootView and scrollView receive the same object.
   */
  private ViewTemplateOtpContentBinding(@NonNull ScrollView rootView,
      @NonNull WidgetLabelBodySmall error, @NonNull WidgetInputOtp field,
      @NonNull AppCompatImageView illustration, @NonNull WidgetInputNativeOtp nativeField,
      @NonNull WidgetLabelTitleSmall title, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.error = error;
    this.field = field;
    this.illustration = illustration;
    this.nativeField = nativeField;
    this.title = title;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Child lookups search below rootView. The root's own type is checked only after all five
   * children are found.
   */
  @NonNull
  public static ViewTemplateOtpContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = OtpIds.otp_error;
      WidgetLabelBodySmall error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = OtpIds.otp_field;
      WidgetInputOtp field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = OtpIds.otp_illustration;
      AppCompatImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = OtpIds.otp_native_field;
      WidgetInputNativeOtp nativeField = ViewBindings.findChildViewById(rootView, id);
      if (nativeField == null) {
        break missingId;
      }

      id = OtpIds.otp_title;
      WidgetLabelTitleSmall title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ScrollView. A missing child is reported
      // first because its lookup runs earlier.
      ScrollView scrollView = (ScrollView) rootView;
      return new ViewTemplateOtpContentBinding(scrollView, error, field, illustration,
          nativeField, title, scrollView);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, and that
    // replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
