/*
 * Binds the calculator template, a ConstraintLayout root, to typed references for two toolbars, a
 * keyboard, a formula edit text, a large nominal field, a divider and a confirm button. inflate
 * creates the layout and hands it to bind, and bind can also be called on an existing tree. bind
 * checks the seven required children one at a time, then either builds the binding from all of
 * them or throws an exception naming the first missing id.
 */
package module.feature.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calculator.CalculatorIds;
import calculator.CalculatorLayouts;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.calculator.WidgetCalculatorKeyboard;
import module.libraries.widget.edittext.WidgetEditText;
import module.libraries.widget.field.WidgetFieldXLargeNominal;
import module.libraries.widget.toolbar.WidgetAppToolbar;
import module.libraries.widget.toolbar.WidgetCenterToolbar;

public final class ViewTemplateCalculatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the app_toolbar_calculator id, which is separate from the id of centerToolbar
   * below, so the layout must hold both toolbars.
   */
  @NonNull
  public final WidgetAppToolbar appToolbar;

  @NonNull
  public final WidgetCalculatorKeyboard keyboard;

  @NonNull
  public final WidgetButtonSolid confirmButton;

  @NonNull
  public final View divider;

  @NonNull
  public final WidgetFieldXLargeNominal nominalField;

  @NonNull
  public final WidgetCenterToolbar centerToolbar;

  @NonNull
  public final WidgetEditText formulaText;

  private ViewTemplateCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetAppToolbar appToolbar, @NonNull WidgetCalculatorKeyboard keyboard,
      @NonNull WidgetButtonSolid confirmButton, @NonNull View divider,
      @NonNull WidgetFieldXLargeNominal nominalField, @NonNull WidgetCenterToolbar centerToolbar,
      @NonNull WidgetEditText formulaText) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.keyboard = keyboard;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.nominalField = nominalField;
    this.centerToolbar = centerToolbar;
    this.formulaText = formulaText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attach is false
    // here and the view is added below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(CalculatorLayouts.view_template_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateCalculatorBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    // The lookups run in a fixed order, and id is set just before each one. If both the keyboard
    // and the confirm button were absent, the error would name calculator_keyboard, because that
    // lookup runs first.
    missingId: {
      id = CalculatorIds.app_toolbar_calculator;
      WidgetAppToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = CalculatorIds.calculator_keyboard;
      WidgetCalculatorKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = CalculatorIds.confirm_amount;
      WidgetButtonSolid confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = CalculatorIds.divider;
      // The divider is found as a plain View, so any view type carrying that id satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = CalculatorIds.field_nominal;
      WidgetFieldXLargeNominal nominalField = ViewBindings.findChildViewById(rootView, id);
      if (nominalField == null) {
        break missingId;
      }

      id = CalculatorIds.toolbar_calculator;
      WidgetCenterToolbar centerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (centerToolbar == null) {
        break missingId;
      }

      id = CalculatorIds.view_formula;
      WidgetEditText formulaText = ViewBindings.findChildViewById(rootView, id);
      if (formulaText == null) {
        break missingId;
      }

      return new ViewTemplateCalculatorBinding((ConstraintLayout) rootView, appToolbar, keyboard,
          confirmButton, divider, nominalField, centerToolbar, formulaText);
    }
    // id holds the id of the lookup that failed, and getResourceName resolves it against the
    // root's resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
