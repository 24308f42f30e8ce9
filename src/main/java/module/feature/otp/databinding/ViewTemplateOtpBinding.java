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

/**
 * Binding for the OTP layout. content is a nested binding over the otp_content subtree, not a
 * plain view.
 */
public final class ViewTemplateOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetLabelTitleSmall action;

  @NonNull
  public final WidgetLabelTitle appbarTitle;

  @NonNull
  public final ViewTemplateOtpContentBinding content;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final WidgetLabelBodySmall messageTimer;

  @NonNull
  public final WidgetLabelBodySmall messageTitle;

  @NonNull
  public final WidgetCustomKeyboard keyboard;

  /**
   * Parameter order follows the lookup order in bind, not the field declaration order.
   */
  private ViewTemplateOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout messageContainer, @NonNull WidgetLabelTitleSmall action,
      @NonNull WidgetLabelTitle appbarTitle, @NonNull AppCompatImageView closeButton,
      @NonNull ViewTemplateOtpContentBinding content, @NonNull WidgetCustomKeyboard keyboard,
      @NonNull WidgetLabelBodySmall messageTimer, @NonNull WidgetLabelBodySmall messageTitle) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.action = action;
    this.appbarTitle = appbarTitle;
    this.closeButton = closeButton;
    this.content = content;
    this.keyboard = keyboard;
    this.messageTimer = messageTimer;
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
    // Inflates detached so the parent only supplies layout params. Attaching with a null parent
    // throws NullPointerException.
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
    // Lookups run in order, and the first missing id ends the block and is named in the exception.
    missingId: {
      id = OtpIds.container_otp_message;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = OtpIds.otp_action;
      WidgetLabelTitleSmall action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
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
      // Found as a plain View and handed to the nested bind below.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a view missing inside the content.
      // It throws ClassCastException if otp_content is not a ScrollView. Either failure comes
      // before keyboard, timer and title are checked.
      ViewTemplateOtpContentBinding binding_content = ViewTemplateOtpContentBinding.bind(content);

      id = OtpIds.otp_keyboard;
      WidgetCustomKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = OtpIds.otp_message_timer;
      WidgetLabelBodySmall messageTimer = ViewBindings.findChildViewById(rootView, id);
      if (messageTimer == null) {
        break missingId;
      }

      id = OtpIds.otp_message_title;
      WidgetLabelBodySmall messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a ConstraintLayout.
      return new ViewTemplateOtpBinding((ConstraintLayout) rootView, messageContainer, action,
          appbarTitle, closeButton, binding_content, keyboard, messageTimer, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
