/*
 * Binds the view_components_field_date layout to typed fields: an area layout, a date icon, an
 * edit text, an error label and a label text under a ConstraintLayout root. inflate builds the
 * tree and delegates to bind, attaching it to the parent only on request. bind resolves five IDs
 * in alphabetical order of their names and either returns the filled binding or throws, naming the
 * first ID it could not resolve.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.ResourceIds;
import resources.ResourceLayouts;

import module.libraries.widget.label.WidgetLabelBodySmall;

/**
 * The private constructor is called only from bind after all five lookups have succeeded, so no
 * public view field is null.
 */
public final class ViewComponentsFieldDateBinding implements ViewBinding {
  public final ConstraintLayout areaLayout;

  private final ConstraintLayout root;

  /**
   * Found under date_field. Unlike the other field bindings, this layout binds no clear button or
   * counter label.
   */
  public final AppCompatImageView dateIcon;

  public final AppCompatEditText editText;

  public final WidgetLabelBodySmall errorLabel;

  public final AppCompatTextView labelView;

  private ViewComponentsFieldDateBinding(ConstraintLayout root,
      ConstraintLayout areaLayout, AppCompatImageView dateIcon,
      AppCompatEditText editText, WidgetLabelBodySmall errorLabel,
      AppCompatTextView labelView) {
    this.root = root;
    this.areaLayout = areaLayout;
    this.dateIcon = dateIcon;
    this.editText = editText;
    this.errorLabel = errorLabel;
    this.labelView = labelView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ViewComponentsFieldDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to build layout params, because false stops it attaching the
    // view. Attachment happens below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(ResourceLayouts.view_components_field_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewComponentsFieldDateBinding bind(View rootView) {
    // A missing view breaks out with its ID so the error can name it.
                int id;
                                    missingId: {
              // The order of these checks decides the reported ID: a tree lacking both area_field
              // and error_field reports area_field.
              id = ResourceIds.area_field;
              ConstraintLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
              if (areaLayout == null) {
                                  break missingId;
 }

              id = ResourceIds.date_field;
              AppCompatImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
              if (dateIcon == null) {
                                  break missingId;
 }

              id = ResourceIds.edit_field;
              AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
              if (editText == null) {
                                  break missingId;
 }

              // error_field is resolved before label_field, so the error label is checked even
              // when the label text is the one absent.
              id = ResourceIds.error_field;
              WidgetLabelBodySmall errorLabel = ViewBindings.findChildViewById(rootView, id);
              if (errorLabel == null) {
                                  break missingId;
 }

              id = ResourceIds.label_field;
              AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
              if (labelView == null) {
                break missingId;
              }

              // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
              // Arguments follow the constructor's parameter order, which differs from the field
              // declaration order.
              return new ViewComponentsFieldDateBinding((ConstraintLayout) rootView, areaLayout,
                  dateIcon, editText, errorLabel, labelView);
            }
                                    // Reached only by a break, so id is the ID of the view that
                                    // was not found; getResourceName gives its package:type/entry
                                    // name for the message.
                                    String missingId =
              rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
