/*
 * Binds the view_components_field_xlarge_nominal layout, exposing its root ConstraintLayout, an
 * edit text, a WidgetLabelSubtitle and a WidgetLabelHeadingXlarge. inflate produces the tree and
 * calls bind. bind finds the three children by ID and constructs the binding only when all are
 * present; otherwise it throws with the ID that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.R;

import module.libraries.widget.label.WidgetLabelHeadingXlarge;
import module.libraries.widget.label.WidgetLabelSubtitle;

public final class ViewComponentsFieldXlargeNominalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final WidgetLabelSubtitle subtitleLabel;

  @NonNull
  public final WidgetLabelHeadingXlarge headingLabel;

  private ViewComponentsFieldXlargeNominalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull WidgetLabelSubtitle subtitleLabel,
      @NonNull WidgetLabelHeadingXlarge headingLabel) {
    this.rootView = rootView;
    this.editText = editText;
    this.subtitleLabel = subtitleLabel;
    this.headingLabel = headingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentsFieldXlargeNominalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_components_field_xlarge_nominal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentsFieldXlargeNominalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_field;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.label_field;
      // subtitleLabel is read from label_field, and headingLabel below from prefix_field. If the
      // views at these IDs are of other classes, the generic assignment throws ClassCastException.
      WidgetLabelSubtitle subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.prefix_field;
      WidgetLabelHeadingXlarge headingLabel = ViewBindings.findChildViewById(rootView, id);
      if (headingLabel == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is another view type.
      return new ViewComponentsFieldXlargeNominalBinding((ConstraintLayout) rootView, editText,
          subtitleLabel, headingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
