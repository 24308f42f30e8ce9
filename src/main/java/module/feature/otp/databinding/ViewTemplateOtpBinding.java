/*
 * Binds the OTP screen template, combining labels, a close button, a custom keyboard, a message
 * container and an included content section into one holder of final fields. inflate builds the
 * tree and passes its root to bind, which resolves each view by id in a fixed order. The content
 * section is found as a plain View and handed to ViewTemplateOtpContentBinding.bind, so its own
 * children are checked before the remaining outer views. Any missing view ends binding with a
 * NullPointerException that names the offending resource.
 */
package module.feature.otp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import otp.OtpIds;
import otp.OtpLayouts;

import module.libraries.widget.keyboard.WidgetCustomKeyboard;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitle;
import module.libraries.widget.label.WidgetLabelTitleSmall;

public final class ViewTemplateOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetLabelTitleSmall otpAction;

  @NonNull
  public final WidgetLabelTitle appbarTitle;

  /**
   * Nested binding for the included content section, giving typed access to its inner views
   * through this field.
   */
  @NonNull
  public final ViewTemplateOtpContentBinding otpContent;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout containerOtpMessage;

  @NonNull
  public final WidgetLabelBodySmall otpMessageTimer;

  @NonNull
  public final WidgetLabelBodySmall messageTitle;

  @NonNull
  public final WidgetCustomKeyboard otpKeyboard;

  /**
   * Parameter order follows the lookup sequence in bind, not the field declaration order; each
   * argument is assigned to the field of the same name.
   */
  private ViewTemplateOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerOtpMessage, @NonNull WidgetLabelTitleSmall otpAction,
      @NonNull WidgetLabelTitle appbarTitle, @NonNull AppCompatImageView closeButton,
      @NonNull ViewTemplateOtpContentBinding otpContent, @NonNull WidgetCustomKeyboard otpKeyboard,
      @NonNull WidgetLabelBodySmall otpMessageTimer, @NonNull WidgetLabelBodySmall messageTitle) {
    this.rootView = rootView;
    this.containerOtpMessage = containerOtpMessage;
    this.otpAction = otpAction;
    this.appbarTitle = appbarTitle;
    this.closeButton = closeButton;
    this.otpContent = otpContent;
    this.otpKeyboard = otpKeyboard;
    this.otpMessageTimer = otpMessageTimer;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(OtpLayouts.view_template_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateOtpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = OtpIds.container_otp_message;
      LinearLayout containerOtpMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerOtpMessage == null) {
        break missingId;
      }

      id = OtpIds.otp_action;
      WidgetLabelTitleSmall otpAction = ViewBindings.findChildViewById(rootView, id);
      if (otpAction == null) {
        break missingId;
      }

      id = OtpIds.otp_appbar;
      WidgetLabelTitle appbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitle == null) {
        break missingId;
      }

      id = OtpIds.otp_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = OtpIds.otp_content;
      // Only the included section's root is looked up here, typed as a View because its children
      // are reached through the nested binding instead.
      View otpContent = ViewBindings.findChildViewById(rootView, id);
      if (otpContent == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if a view inside the content section
      // is missing, so in that case the keyboard, timer and title lookups below are never reached
      // and the message names the inner id.
      ViewTemplateOtpContentBinding binding_content = ViewTemplateOtpContentBinding.bind(otpContent);

      id = OtpIds.otp_keyboard;
      WidgetCustomKeyboard otpKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (otpKeyboard == null) {
        break missingId;
      }

      id = OtpIds.otp_message_timer;
      WidgetLabelBodySmall otpMessageTimer = ViewBindings.findChildViewById(rootView, id);
      if (otpMessageTimer == null) {
        break missingId;
      }

      id = OtpIds.otp_message_title;
      WidgetLabelBodySmall messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // Reaching this return means all eight lookups and the nested bind succeeded; the root must
      // also be a ConstraintLayout for the cast to pass.
      return new ViewTemplateOtpBinding((ConstraintLayout) rootView, containerOtpMessage, otpAction,
          appbarTitle, closeButton, binding_content, otpKeyboard, otpMessageTimer, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
