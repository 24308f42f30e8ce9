/*
 * Holds typed references to the views of the view_components_field_menu layout: a root
 * ConstraintLayout plus an area container, an edit text, an error label, a label text and a menu
 * icon. inflate builds the tree and passes its root to bind. bind finds each child by ID and
 * constructs the binding only when all five are present. bind can also be called on a tree
 * inflated elsewhere.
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

public final class ViewComponentsFieldMenuBinding implements ViewBinding {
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
  public final AppCompatImageView menuIcon;

  private ViewComponentsFieldMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaLayout, @NonNull AppCompatEditText editText,
      @NonNull WidgetLabelBodySmall errorLabel, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatImageView menuIcon) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.editText = editText;
    this.errorLabel = errorLabel;
    this.labelText = labelText;
    this.menuIcon = menuIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentsFieldMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters. When
    // attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.view_components_field_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentsFieldMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID that failed. When
    // several views are absent, the first in this order (area, edit, error, label, menu) is the
    // one reported.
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

      id = R.id.menu_field;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ViewComponentsFieldMenuBinding((ConstraintLayout) rootView, areaLayout, editText,
          errorLabel, labelText, menuIcon);
    }
    // Reached only through a break; getResourceName turns the integer ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
