/*
 * Binds the view_components_field_unit layout: a root ConstraintLayout holding an area container,
 * a clear icon, a counter label, an edit text, an error label, a label text and a suffix text.
 * inflate builds the view tree and routes it through bind. bind resolves the seven children by ID
 * in a fixed sequence and only then constructs the binding; if any child is absent it throws
 * instead of returning a partial object.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.R;

import module.libraries.widget.label.WidgetLabelBodySmall;

public final class ViewComponentsFieldUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout areaLayout;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final WidgetLabelBodySmall counterLabel;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final WidgetLabelBodySmall errorLabel;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView suffixText;

  /**
   * Only bind calls this, so each argument has already been found and null-checked.
   */
  private ViewComponentsFieldUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaLayout, @NonNull AppCompatImageView clearIcon,
      @NonNull WidgetLabelBodySmall counterLabel, @NonNull AppCompatEditText editText,
      @NonNull WidgetLabelBodySmall errorLabel, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView suffixText) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.clearIcon = clearIcon;
    this.counterLabel = counterLabel;
    this.editText = editText;
    this.errorLabel = errorLabel;
    this.labelText = labelText;
    this.suffixText = suffixText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is typed as ConstraintLayout, narrowing the View return type declared by
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ViewComponentsFieldUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. addView then attaches it when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_components_field_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentsFieldUnitBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share one failure exit. For example, a layout missing both suffix_field
    // and error_field stops at error_field, which is checked first, and reports only that ID.
    missingId: {
      id = R.id.area_field;
      ConstraintLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.clear_field;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.counter_field;
      WidgetLabelBodySmall counterLabel = ViewBindings.findChildViewById(rootView, id);
      if (counterLabel == null) {
        break missingId;
      }

      id = R.id.edit_field;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error_field;
      WidgetLabelBodySmall errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.label_field;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.suffix_field;
      // A view with this ID of a class other than AppCompatTextView causes a ClassCastException at
      // this assignment, not a null result.
      AppCompatTextView suffixText = ViewBindings.findChildViewById(rootView, id);
      if (suffixText == null) {
        break missingId;
      }

      return new ViewComponentsFieldUnitBinding((ConstraintLayout) rootView, areaLayout, clearIcon,
          counterLabel, editText, errorLabel, labelText, suffixText);
    }
    // getResourceName expands the integer ID to package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
