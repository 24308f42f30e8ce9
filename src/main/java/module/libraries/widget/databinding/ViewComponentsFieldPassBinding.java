/*
 * Binds the view_components_field_pass layout, whose root ConstraintLayout contains an area
 * container, an edit text, an error label and two text views: one for the label and one held as
 * visibilityText. inflate produces the tree and calls bind. bind resolves the five children in
 * order and throws, naming the first ID it cannot find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.R;

import module.libraries.widget.label.WidgetLabelBodySmall;

public final class ViewComponentsFieldPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout areaLayout;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final WidgetLabelBodySmall errorLabel;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView visibilityText;

  private ViewComponentsFieldPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaLayout, @NonNull AppCompatEditText editText,
      @NonNull WidgetLabelBodySmall errorLabel, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView visibilityText) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.editText = editText;
    this.errorLabel = errorLabel;
    this.labelText = labelText;
    this.visibilityText = visibilityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured in bind, which is the same object inflate added to the parent when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ViewComponentsFieldPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_components_field_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentsFieldPassBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failure. Every null check breaks out of it and
    // skips the return, while id keeps the last ID attempted for the exception message.
    missingId: {
      id = R.id.area_field;
      ConstraintLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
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

      id = R.id.visibility_field;
      // findChildViewById assigns through a generic return type, so a view with this ID that is
      // not an AppCompatTextView fails with ClassCastException rather than returning null.
      AppCompatTextView visibilityText = ViewBindings.findChildViewById(rootView, id);
      if (visibilityText == null) {
        break missingId;
      }

      return new ViewComponentsFieldPassBinding((ConstraintLayout) rootView, areaLayout, editText,
          errorLabel, labelText, visibilityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
