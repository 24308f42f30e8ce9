/*
 * Binds the custom numeric keyboard layout to typed fields. inflate builds the view tree from its
 * layout resource and passes the root to bind, which looks up the back-action image button and
 * eleven digit keys (0 through 9 plus a 000 key) by ID and returns one immutable holder. bind can
 * also be applied to a view inflated elsewhere, as long as that view is a ConstraintLayout
 * containing every required child. If any child is missing, binding stops with a
 * NullPointerException that names the first absent ID, so callers get either a complete binding or
 * none.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.DeliveryOptionsViewModel;
import resources.LayoutIds;

public final class ViewComponentsKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backActionButton;

  @NonNull
  public final AppCompatTextView number0Button;

  @NonNull
  public final AppCompatTextView number000Button;

  @NonNull
  public final AppCompatTextView number1Button;

  @NonNull
  public final AppCompatTextView number2Button;

  @NonNull
  public final AppCompatTextView number3Button;

  @NonNull
  public final AppCompatTextView number4Button;

  @NonNull
  public final AppCompatTextView number5Button;

  @NonNull
  public final AppCompatTextView number6Button;

  @NonNull
  public final AppCompatTextView number7Button;

  @NonNull
  public final AppCompatTextView number8Button;

  @NonNull
  public final AppCompatTextView number9Button;

  /**
   * Not a separate child: bind casts the root itself into this field, so container and getRoot()
   * are the same instance.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewComponentsKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backActionButton, @NonNull AppCompatTextView number0Button,
      @NonNull AppCompatTextView number000Button, @NonNull AppCompatTextView number1Button,
      @NonNull AppCompatTextView number2Button, @NonNull AppCompatTextView number3Button,
      @NonNull AppCompatTextView number4Button, @NonNull AppCompatTextView number5Button,
      @NonNull AppCompatTextView number6Button, @NonNull AppCompatTextView number7Button,
      @NonNull AppCompatTextView number8Button, @NonNull AppCompatTextView number9Button,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.backActionButton = backActionButton;
    this.number0Button = number0Button;
    this.number000Button = number000Button;
    this.number1Button = number1Button;
    this.number2Button = number2Button;
    this.number3Button = number3Button;
    this.number4Button = number4Button;
    this.number5Button = number5Button;
    this.number6Button = number6Button;
    this.number7Button = number7Button;
    this.number8Button = number8Button;
    this.number9Button = number9Button;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToParent false lets LayoutInflater take layout params from the
   * parent without adding the view. The root is then added explicitly when requested, and bind
   * runs on that root.
   */
  @NonNull
  public static ViewComponentsKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_components_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentsKeyboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null. Because lookups run in a fixed order, if both key 3 and key 7 are absent the
    // message names key 3's ID.
    int id;
    // Each failed lookup breaks out of this block to the error path below. Reaching the return
    // means all twelve child lookups succeeded.
    missingId: {
      id = DeliveryOptionsViewModel.customKeyboard_button_backAction;
      AppCompatImageButton backActionButton = ViewBindings.findChildViewById(rootView, id);
      if (backActionButton == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.customKeyboard_button_number_0;
      AppCompatTextView number0Button = ViewBindings.findChildViewById(rootView, id);
      if (number0Button == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.customKeyboard_button_number_000;
      AppCompatTextView number000Button = ViewBindings.findChildViewById(rootView, id);
      if (number000Button == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.customKeyboard_button_number_1;
      AppCompatTextView number1Button = ViewBindings.findChildViewById(rootView, id);
      if (number1Button == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.customKeyboard_button_number_2;
      AppCompatTextView number2Button = ViewBindings.findChildViewById(rootView, id);
      if (number2Button == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.customKeyboard_button_number_3;
      AppCompatTextView number3Button = ViewBindings.findChildViewById(rootView, id);
      if (number3Button == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.customKeyboard_button_number_4;
      AppCompatTextView number4Button = ViewBindings.findChildViewById(rootView, id);
      if (number4Button == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.customKeyboard_button_number_5;
      AppCompatTextView number5Button = ViewBindings.findChildViewById(rootView, id);
      if (number5Button == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.customKeyboard_button_number_6;
      AppCompatTextView number6Button = ViewBindings.findChildViewById(rootView, id);
      if (number6Button == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.customKeyboard_button_number_7;
      AppCompatTextView number7Button = ViewBindings.findChildViewById(rootView, id);
      if (number7Button == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.customKeyboard_button_number_8;
      AppCompatTextView number8Button = ViewBindings.findChildViewById(rootView, id);
      if (number8Button == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.customKeyboard_button_number_9;
      AppCompatTextView number9Button = ViewBindings.findChildViewById(rootView, id);
      if (number9Button == null) {
        break missingId;
      }

      // No lookup here: the root serves as the container. A root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewComponentsKeyboardBinding((ConstraintLayout) rootView, backActionButton,
          number0Button, number000Button, number1Button, number2Button, number3Button, number4Button, number5Button, number6Button, number7Button, number8Button, number9Button, container);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
