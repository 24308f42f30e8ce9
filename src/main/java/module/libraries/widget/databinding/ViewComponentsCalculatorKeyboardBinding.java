/*
 * Binds the calculator keyboard layout: a ConstraintLayout root holding an operator group, eleven
 * text keys and five image buttons. inflate creates the tree and hands its root to bind. bind runs
 * seventeen id lookups in a fixed order and builds the binding only when every one succeeds. The
 * root is used twice, as the value of getRoot and as keyboardLayout, so those two refer to the
 * same view. Callers attach listeners and set text through the public fields, which stay fixed
 * once the binding exists.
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
import androidx.constraintlayout.widget.Group;

import widgetresources.LayoutResources;
import widgetresources.ViewIds;

public final class ViewComponentsCalculatorKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout Group helper found under group_calculator_operator. A Group changes the
   * visibility and elevation of the views it references all at once.
   */
  @NonNull
  public final Group operatorGroup;

  /**
   * The same object as root: bind casts the root into this field instead of searching for it by
   * id.
   */
  @NonNull
  public final ConstraintLayout keyboardLayout;

  @NonNull
  public final AppCompatTextView numeric000Text;

  @NonNull
  public final AppCompatTextView numeric0Text;

  @NonNull
  public final AppCompatTextView numeric1Text;

  @NonNull
  public final AppCompatTextView numeric2Text;

  @NonNull
  public final AppCompatTextView numeric3Text;

  @NonNull
  public final AppCompatTextView numeric4Text;

  @NonNull
  public final AppCompatTextView numeric5Text;

  @NonNull
  public final AppCompatTextView numeric6Text;

  @NonNull
  public final AppCompatTextView numeric7Text;

  @NonNull
  public final AppCompatTextView numeric8Text;

  @NonNull
  public final AppCompatTextView numeric9Text;

  /**
   * Found under an id whose name ends in textview, yet typed as an image button. The view at that
   * id must therefore be an AppCompatImageButton.
   */
  @NonNull
  public final AppCompatImageButton numericBackButton;

  @NonNull
  public final AppCompatImageButton operatorEqualsButton;

  @NonNull
  public final AppCompatImageButton operatorMinusButton;

  @NonNull
  public final AppCompatImageButton operatorMultiplyButton;

  @NonNull
  public final AppCompatImageButton operatorPlusButton;

  /**
   * Takes the root and keyboardLayout as separate parameters, although bind passes the same view
   * for both.
   */
  private ViewComponentsCalculatorKeyboardBinding(@NonNull ConstraintLayout root,
      @NonNull Group operatorGroup, @NonNull ConstraintLayout keyboardLayout,
      @NonNull AppCompatTextView numeric000Text, @NonNull AppCompatTextView numeric0Text,
      @NonNull AppCompatTextView numeric1Text, @NonNull AppCompatTextView numeric2Text,
      @NonNull AppCompatTextView numeric3Text, @NonNull AppCompatTextView numeric4Text,
      @NonNull AppCompatTextView numeric5Text, @NonNull AppCompatTextView numeric6Text,
      @NonNull AppCompatTextView numeric7Text, @NonNull AppCompatTextView numeric8Text,
      @NonNull AppCompatTextView numeric9Text, @NonNull AppCompatImageButton numericBackButton,
      @NonNull AppCompatImageButton operatorEqualsButton,
      @NonNull AppCompatImageButton operatorMinusButton,
      @NonNull AppCompatImageButton operatorMultiplyButton,
      @NonNull AppCompatImageButton operatorPlusButton) {
    this.root = root;
    this.operatorGroup = operatorGroup;
    this.keyboardLayout = keyboardLayout;
    this.numeric000Text = numeric000Text;
    this.numeric0Text = numeric0Text;
    this.numeric1Text = numeric1Text;
    this.numeric2Text = numeric2Text;
    this.numeric3Text = numeric3Text;
    this.numeric4Text = numeric4Text;
    this.numeric5Text = numeric5Text;
    this.numeric6Text = numeric6Text;
    this.numeric7Text = numeric7Text;
    this.numeric8Text = numeric8Text;
    this.numeric9Text = numeric9Text;
    this.numericBackButton = numericBackButton;
    this.operatorEqualsButton = operatorEqualsButton;
    this.operatorMinusButton = operatorMinusButton;
    this.operatorMultiplyButton = operatorMultiplyButton;
    this.operatorPlusButton = operatorPlusButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. Giving
   * parent to the inflater with attach off lets the root receive layout params that fit that
   * parent before it is added.
   */
  @NonNull
  public static ViewComponentsCalculatorKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.view_components_calculator_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is the operator group, then the keys 000 and 0 through 9, then back, equals, minus,
   * multiply and plus. The first missing one ends the search. A view of the wrong class at any id
   * throws ClassCastException at its typed assignment instead of reaching the missing-view error.
   */
  @NonNull
  public static ViewComponentsCalculatorKeyboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.group_calculator_operator;
      Group operatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (operatorGroup == null) {
        break missingId;
      }

      // The root itself is the keyboard layout, so it is cast here rather than looked up. A root
      // that is not a ConstraintLayout throws ClassCastException after the group lookup and before
      // any key is searched.
      ConstraintLayout keyboardLayout = (ConstraintLayout) rootView;

      id = ViewIds.view_keyboard_numeric_000_textview;
      AppCompatTextView numeric000Text = ViewBindings.findChildViewById(rootView, id);
      if (numeric000Text == null) {
        break missingId;
      }

      id = ViewIds.view_keyboard_numeric_0_textview;
      AppCompatTextView numeric0Text = ViewBindings.findChildViewById(rootView, id);
      if (numeric0Text == null) {
        break missingId;
      }

      id = ViewIds.view_keyboard_numeric_1_textview;
      AppCompatTextView numeric1Text = ViewBindings.findChildViewById(rootView, id);
      if (numeric1Text == null) {
        break missingId;
      }

      id = ViewIds.view_keyboard_numeric_2_textview;
      AppCompatTextView numeric2Text = ViewBindings.findChildViewById(rootView, id);
      if (numeric2Text == null) {
        break missingId;
      }

      id = ViewIds.view_keyboard_numeric_3_textview;
      AppCompatTextView numeric3Text = ViewBindings.findChildViewById(rootView, id);
      if (numeric3Text == null) {
        break missingId;
      }

      id = ViewIds.view_keyboard_numeric_4_textview;
      AppCompatTextView numeric4Text = ViewBindings.findChildViewById(rootView, id);
      if (numeric4Text == null) {
        break missingId;
      }

      id = ViewIds.view_keyboard_numeric_5_textview;
      AppCompatTextView numeric5Text = ViewBindings.findChildViewById(rootView, id);
      if (numeric5Text == null) {
        break missingId;
      }

      id = ViewIds.view_keyboard_numeric_6_textview;
      AppCompatTextView numeric6Text = ViewBindings.findChildViewById(rootView, id);
      if (numeric6Text == null) {
        break missingId;
      }

      id = ViewIds.view_keyboard_numeric_7_textview;
      AppCompatTextView numeric7Text = ViewBindings.findChildViewById(rootView, id);
      if (numeric7Text == null) {
        break missingId;
      }

      id = ViewIds.view_keyboard_numeric_8_textview;
      AppCompatTextView numeric8Text = ViewBindings.findChildViewById(rootView, id);
      if (numeric8Text == null) {
        break missingId;
      }

      id = ViewIds.view_keyboard_numeric_9_textview;
      AppCompatTextView numeric9Text = ViewBindings.findChildViewById(rootView, id);
      if (numeric9Text == null) {
        break missingId;
      }

      id = ViewIds.view_keyboard_numeric_back_textview;
      AppCompatImageButton numericBackButton = ViewBindings.findChildViewById(rootView, id);
      if (numericBackButton == null) {
        break missingId;
      }

      id = ViewIds.view_keyboard_operator_equals;
      AppCompatImageButton operatorEqualsButton = ViewBindings.findChildViewById(rootView, id);
      if (operatorEqualsButton == null) {
        break missingId;
      }

      id = ViewIds.view_keyboard_operator_minus;
      AppCompatImageButton operatorMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (operatorMinusButton == null) {
        break missingId;
      }

      id = ViewIds.view_keyboard_operator_multiply;
      AppCompatImageButton operatorMultiplyButton = ViewBindings.findChildViewById(rootView, id);
      if (operatorMultiplyButton == null) {
        break missingId;
      }

      id = ViewIds.view_keyboard_operator_plus;
      AppCompatImageButton operatorPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (operatorPlusButton == null) {
        break missingId;
      }

      // keyboardLayout is passed twice, first as root and then as the keyboardLayout field, so
      // getRoot() and keyboardLayout return the same object.
      return new ViewComponentsCalculatorKeyboardBinding(keyboardLayout, operatorGroup,
          keyboardLayout, numeric000Text, numeric0Text, numeric1Text, numeric2Text, numeric3Text, numeric4Text, numeric5Text, numeric6Text, numeric7Text, numeric8Text, numeric9Text, numericBackButton, operatorEqualsButton, operatorMinusButton, operatorMultiplyButton, operatorPlusButton);
    }
    // For example, if only the 5 key is absent, id here holds view_keyboard_numeric_5_textview. In
    // that case keys 6 through 9 and all five buttons were never searched, and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
