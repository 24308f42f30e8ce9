/*
 * Binds the view_components_field_free layout, the widest of these field bindings, to ten typed
 * fields under a ConstraintLayout root. inflate creates the tree, attaches it only on request and
 * passes it to bind. bind looks up nine IDs in alphabetical order of their names, storing each in
 * id before the lookup; the first null result breaks out of the labelled block, and the code after
 * it turns that ID into a resource name for the exception. Only when all nine resolve does bind
 * build the binding.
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
 * Instances are created only by bind after every lookup succeeded, so all public view fields are
 * non-null.
 */
public final class ViewComponentsFieldFreeBinding implements ViewBinding {
  /**
   * suffixView, prefixView and labelView are all AppCompatTextView, told apart only by
   * suffix_field, prefix_field and label_field.
   */
  public final AppCompatTextView suffixView;

  public final ConstraintLayout areaLayout;

  /**
   * counterLabel and errorLabel are both WidgetLabelBodySmall, matched to counter_field and
   * error_field.
   */
  public final WidgetLabelBodySmall counterLabel;

  public final AppCompatTextView prefixView;

  private final ConstraintLayout root;

  public final AppCompatImageView clearButton;

  public final AppCompatEditText editText;

  public final AppCompatImageView iconView;

  public final WidgetLabelBodySmall errorLabel;

  public final AppCompatTextView labelView;

  private ViewComponentsFieldFreeBinding(ConstraintLayout root,
      ConstraintLayout areaLayout, AppCompatImageView clearButton,
      WidgetLabelBodySmall counterLabel, AppCompatEditText editText,
      WidgetLabelBodySmall errorLabel, AppCompatImageView iconView,
      AppCompatTextView labelView, AppCompatTextView prefixView,
      AppCompatTextView suffixView) {
    this.root = root;
    this.areaLayout = areaLayout;
    this.clearButton = clearButton;
    this.counterLabel = counterLabel;
    this.editText = editText;
    this.errorLabel = errorLabel;
    this.iconView = iconView;
    this.labelView = labelView;
    this.prefixView = prefixView;
    this.suffixView = suffixView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ViewComponentsFieldFreeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent.
    // addView below attaches it only when requested, which requires parent to be non-null.
    View root = inflater.inflate(ResourceLayouts.view_components_field_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewComponentsFieldFreeBinding bind(View rootView) {
    // A missing view breaks out with its ID so the error can name it.
                int id;
                                    missingId: {
              // This is the first of nine checks. A tree lacking area_field fails here and the
              // message names area_field, even if later views are also absent.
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

              // edit_field is checked fourth, after area_field, clear_field and counter_field, so
              // their absence is reported ahead of it.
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

              id = ResourceIds.icon_field;
              AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
              if (iconView == null) {
                                  break missingId;
 }

              id = ResourceIds.label_field;
              AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
              if (labelView == null) {
                                  break missingId;
 }

              id = ResourceIds.prefix_field;
              AppCompatTextView prefixView = ViewBindings.findChildViewById(rootView, id);
              if (prefixView == null) {
                                  break missingId;
 }

              // suffix_field is checked last, so reaching the return means all nine views were
              // found.
              id = ResourceIds.suffix_field;
              AppCompatTextView suffixView = ViewBindings.findChildViewById(rootView, id);
              if (suffixView == null) {
                break missingId;
              }

              // Arguments must follow the constructor's parameter order. Three text views, two
              // labels and two images share types, so a swap among them would compile yet bind the
              // wrong views. A root that is not a ConstraintLayout throws ClassCastException here.
              return new ViewComponentsFieldFreeBinding((ConstraintLayout) rootView, areaLayout,
                  clearButton, counterLabel, editText, errorLabel, iconView, labelView, prefixView,
                  suffixView);
            }
                                    // For example, if only prefix_field is absent, every earlier
                                    // lookup succeeds, id holds prefix_field at the break, and the
                                    // message ends with that resource name.
                                    String missingId =
              rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
