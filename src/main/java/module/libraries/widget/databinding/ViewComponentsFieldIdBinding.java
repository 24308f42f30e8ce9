/*
 * Binds the view_components_field_id layout: an area layout, clear button, counter and error
 * labels, edit text, label text and scanner icon under a ConstraintLayout root. inflate builds the
 * tree, attaches it only on request and hands it to bind. bind checks seven IDs in alphabetical
 * order of their names, stopping at the first that does not resolve and throwing with its resource
 * name; otherwise it returns a binding with all seven views.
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
 * Only bind reaches the private constructor, and only after every lookup has succeeded, so each
 * public view field is non-null.
 */
public final class ViewComponentsFieldIdBinding implements ViewBinding {
  public final ConstraintLayout areaLayout;

  public final WidgetLabelBodySmall counterLabel;

  private final ConstraintLayout root;

  /**
   * clearButton and scannerIcon are both AppCompatImageView, told apart only by clear_field and
   * scanner_field.
   */
  public final AppCompatImageView clearButton;

  public final AppCompatEditText editText;

  /**
   * errorLabel shares its type with counterLabel; the IDs error_field and counter_field decide
   * which view lands in which field.
   */
  public final WidgetLabelBodySmall errorLabel;

  public final AppCompatTextView labelView;

  public final AppCompatImageView scannerIcon;

  private ViewComponentsFieldIdBinding(ConstraintLayout root,
      ConstraintLayout areaLayout, AppCompatImageView clearButton,
      WidgetLabelBodySmall counterLabel, AppCompatEditText editText,
      WidgetLabelBodySmall errorLabel, AppCompatTextView labelView,
      AppCompatImageView scannerIcon) {
    this.root = root;
    this.areaLayout = areaLayout;
    this.clearButton = clearButton;
    this.counterLabel = counterLabel;
    this.editText = editText;
    this.errorLabel = errorLabel;
    this.labelView = labelView;
    this.scannerIcon = scannerIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ViewComponentsFieldIdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root that parent's layout params without
    // attaching it. A null parent works only with attachToParent false, since addView is then
    // skipped.
    View root = inflater.inflate(ResourceLayouts.view_components_field_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewComponentsFieldIdBinding bind(View rootView) {
    // A missing view breaks out with its ID so the error can name it.
                int id;
                                    missingId: {
              // Checks run in a fixed order, so a tree lacking both area_field and scanner_field
              // reports area_field.
              id = ResourceIds.area_field;
              ConstraintLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
              if (areaLayout == null) {
                                  break missingId;
 }

              id = ResourceIds.clear_field;
              AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
              if (clearButton == null) {
                                  break missingId;
 }

              id = ResourceIds.counter_field;
              WidgetLabelBodySmall counterLabel = ViewBindings.findChildViewById(rootView, id);
              if (counterLabel == null) {
                                  break missingId;
 }

              id = ResourceIds.edit_field;
              AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
              if (editText == null) {
                                  break missingId;
 }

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

              // scanner_field is checked last; a failure here means the other six views were all
              // found.
              id = ResourceIds.scanner_field;
              AppCompatImageView scannerIcon = ViewBindings.findChildViewById(rootView, id);
              if (scannerIcon == null) {
                break missingId;
              }

              // Arguments follow the constructor's parameter order. Swapping same-typed pairs such
              // as clearButton and scannerIcon would compile but bind the wrong views. A root that
              // is not a ConstraintLayout throws ClassCastException here.
              return new ViewComponentsFieldIdBinding((ConstraintLayout) rootView, areaLayout,
                  clearButton, counterLabel, editText, errorLabel, labelView, scannerIcon);
            }
                                    // id holds the ID set before the failed lookup, and its
                                    // resource name completes the exception message.
                                    String missingId =
              rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
