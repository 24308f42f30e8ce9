/*
 * Binds the view_components_field_amount layout: a ConstraintLayout root holding an area layout,
 * clear and icon images, an edit text, counter and error labels, and label and prefix texts.
 * inflate creates the tree and hands it to bind. bind checks eight IDs in alphabetical order of
 * their names and builds the binding only when all eight resolve; otherwise it throws, naming the
 * first unresolved ID.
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
 * Construction goes through bind alone, so each of the eight public views is non-null in any
 * instance.
 */
public final class ViewComponentsFieldAmountBinding implements ViewBinding {
  public final ConstraintLayout areaLayout;

  /**
   * counterLabel and errorLabel share a type, so only the IDs counter_field and error_field tell
   * them apart.
   */
  public final WidgetLabelBodySmall counterLabel;

  public final AppCompatTextView prefixView;

  private final ConstraintLayout root;

  public final AppCompatImageView clearButton;

  public final AppCompatEditText editText;

  public final AppCompatImageView iconView;

  public final WidgetLabelBodySmall errorLabel;

  /**
   * labelView and prefixView are both AppCompatTextView, found under label_field and prefix_field
   * respectively.
   */
  public final AppCompatTextView labelView;

  private ViewComponentsFieldAmountBinding(ConstraintLayout root,
      ConstraintLayout areaLayout, AppCompatImageView clearButton,
      WidgetLabelBodySmall counterLabel, AppCompatEditText editText,
      WidgetLabelBodySmall errorLabel, AppCompatImageView iconView,
      AppCompatTextView labelView, AppCompatTextView prefixView) {
    this.root = root;
    this.areaLayout = areaLayout;
    this.clearButton = clearButton;
    this.counterLabel = counterLabel;
    this.editText = editText;
    this.errorLabel = errorLabel;
    this.iconView = iconView;
    this.labelView = labelView;
    this.prefixView = prefixView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ViewComponentsFieldAmountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root that parent's layout params.
    // addView then attaches it only on request, so a null parent must come with attachToParent
    // false.
    View root = inflater.inflate(ResourceLayouts.view_components_field_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewComponentsFieldAmountBinding bind(View rootView) {
    // A missing view breaks out with its ID so the error can name it.
                int id;
                                    missingId: {
              // This is the first check: if area_field is absent, no later lookup runs and the
              // error names area_field even if other views are also absent.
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

              // This is the last check, so reaching the return below means all eight views were
              // found.
              id = ResourceIds.prefix_field;
              AppCompatTextView prefixView = ViewBindings.findChildViewById(rootView, id);
              if (prefixView == null) {
                break missingId;
              }

              // Arguments follow the constructor's parameter order, not the field order.
              // counterLabel and errorLabel, clearButton and iconView, and labelView and
              // prefixView share types, so swapping a pair would still compile but bind the wrong
              // views. A root that is not a ConstraintLayout throws ClassCastException here.
              return new ViewComponentsFieldAmountBinding((ConstraintLayout) rootView, areaLayout,
                  clearButton, counterLabel, editText, errorLabel, iconView, labelView, prefixView);
            }
                                    // id holds the ID set just before the failing lookup; its
                                    // resource name becomes the tail of the exception message.
                                    String missingId =
              rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
