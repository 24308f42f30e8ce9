/*
 * Binds the radio-button component layout: a LinearLayout root with four required children. These
 * are an error label, a text input field, a ConstraintLayout and a material radio button. inflate
 * creates the tree from the layout and passes its root to bind. bind checks the children in that
 * order and returns a binding only when all of them are found. Callers work with the component
 * through these public fields, and getRoot gives the LinearLayout to place in a parent.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import widgetresources.LayoutResources;
import widgetresources.ViewIds;

import module.libraries.widget.field.WidgetFieldEditText;
import module.libraries.widget.label.WidgetLabelBodySmall;

public final class ViewComponentRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final WidgetLabelBodySmall errorField;

  @NonNull
  public final WidgetFieldEditText inputText;

  /**
   * Typed as a ConstraintLayout container; it is found under radio_button_field.
   */
  @NonNull
  public final ConstraintLayout radioButtonField;

  @NonNull
  public final MaterialRadioButton radioButtonText;

  private ViewComponentRadioButtonBinding(@NonNull LinearLayout root,
      @NonNull WidgetLabelBodySmall errorField, @NonNull WidgetFieldEditText inputText,
      @NonNull ConstraintLayout radioButtonField, @NonNull MaterialRadioButton radioButtonText) {
    this.root = root;
    this.errorField = errorField;
    this.inputText = inputText;
    this.radioButtonField = radioButtonField;
    this.radioButtonText = radioButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With attachToParent true, parent must be non-null, since addView runs on it. Passing parent
   * with attach off still gives the root layout params for that parent.
   */
  @NonNull
  public static ViewComponentRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.view_component_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the final cast throws ClassCastException. A missing child
   * throws NullPointerException naming the first absent id. For example, if error_field is gone,
   * the error names it and input_text is never searched.
   */
  @NonNull
  public static ViewComponentRadioButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.error_field;
      WidgetLabelBodySmall errorField = ViewBindings.findChildViewById(rootView, id);
      if (errorField == null) {
        break missingId;
      }

      id = ViewIds.input_text;
      WidgetFieldEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ViewIds.radio_button_field;
      ConstraintLayout radioButtonField = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonField == null) {
        break missingId;
      }

      id = ViewIds.radio_button_text;
      MaterialRadioButton radioButtonText = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonText == null) {
        break missingId;
      }

      return new ViewComponentRadioButtonBinding((LinearLayout) rootView, errorField, inputText,
          radioButtonField, radioButtonText);
    }
    // The message joins the fixed prefix with the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
