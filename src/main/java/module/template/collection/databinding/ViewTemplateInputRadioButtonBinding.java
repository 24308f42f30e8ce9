/*
 * Binds the radio-button input layout, whose root is itself the WidgetCustomRadioGroup holding two
 * options, a title and an error label. inflate creates the tree and calls bind, which finds the
 * four children by id and then builds the binding. The same root object is stored twice, once as
 * root and once as radioGroup, so both fields refer to one view.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textview.MaterialTextView;

import module.libraries.widget.radio.WidgetCustomRadioGroup;
import module.libraries.widget.radio.WidgetRadioButton;

import res.R;

/**
 * Use {@link ViewTemplateInputRadioButtonBinding#inflate} or
 * {@link ViewTemplateInputRadioButtonBinding#bind} to create an instance.
 */
public final class ViewTemplateInputRadioButtonBinding implements ViewBinding {
  @NonNull
  private final WidgetCustomRadioGroup root;

  @NonNull
  public final MaterialTextView errorLabel;

  @NonNull
  public final WidgetRadioButton optionA;

  @NonNull
  public final WidgetRadioButton optionB;

  @NonNull
  public final WidgetCustomRadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView radioButtonTitle;

  private ViewTemplateInputRadioButtonBinding(@NonNull WidgetCustomRadioGroup root,
      @NonNull MaterialTextView errorLabel, @NonNull WidgetRadioButton optionA,
      @NonNull WidgetRadioButton optionB, @NonNull WidgetCustomRadioGroup radioGroup,
      @NonNull AppCompatTextView radioButtonTitle) {
    this.root = root;
    this.errorLabel = errorLabel;
    this.optionA = optionA;
    this.optionB = optionB;
    this.radioGroup = radioGroup;
    this.radioButtonTitle = radioButtonTitle;
  }

  @Override
  @NonNull
  public WidgetCustomRadioGroup getRoot() {
    return root;
  }

  @NonNull
  public static ViewTemplateInputRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the radio group as the returned root and
    // gives it layout params from parent; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_template_input_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateInputRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_label;
      MaterialTextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.option_A;
      WidgetRadioButton optionA = ViewBindings.findChildViewById(rootView, id);
      if (optionA == null) {
        break missingId;
      }

      id = R.id.option_B;
      WidgetRadioButton optionB = ViewBindings.findChildViewById(rootView, id);
      if (optionB == null) {
        break missingId;
      }

      // The radio group is the root, not a descendant, so it is taken by cast rather than looked
      // up and cannot trigger the missing-id path; a root of another class throws
      // ClassCastException here, after the first three lookups have already succeeded.
      WidgetCustomRadioGroup radioGroup = (WidgetCustomRadioGroup) rootView;

      id = R.id.radio_button_title;
      AppCompatTextView radioButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTitle == null) {
        break missingId;
      }

      return new ViewTemplateInputRadioButtonBinding((WidgetCustomRadioGroup) rootView, errorLabel,
          optionA, optionB, radioGroup, radioButtonTitle);
    }
    // Only error_label, option_A, option_B and radio_button_title can reach this point; the first
    // of them found absent, in that order, is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
