/*
 * Binds the view_components_field_multi layout, exposing its root ConstraintLayout and seven
 * children: an area container, a clear icon, a counter label, an edit text, an error label, an
 * icon image and a label text. inflate creates the tree and delegates to bind. bind resolves each
 * child by ID in a fixed order and either returns a fully populated binding or throws. Because the
 * constructor is private and called only from bind, no instance holds a null view field.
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

public final class ViewComponentsFieldMultiBinding implements ViewBinding {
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
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Private, so bind is its only caller and every view argument has already passed a null check.
   */
  private ViewComponentsFieldMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaLayout, @NonNull AppCompatImageView clearIcon,
      @NonNull WidgetLabelBodySmall counterLabel, @NonNull AppCompatEditText editText,
      @NonNull WidgetLabelBodySmall errorLabel, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.clearIcon = clearIcon;
    this.counterLabel = counterLabel;
    this.editText = editText;
    this.errorLabel = errorLabel;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentsFieldMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When asked, addView attaches the same root that bind then
    // wraps, and a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_components_field_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentsFieldMultiBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup yields null, the break skips the constructor call and lands on the throw
    // below, with id still set to that view's ID. For example, a layout lacking both clear_field
    // and counter_field reports clear_field, the earlier check.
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

      id = R.id.icon_field;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.label_field;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ViewComponentsFieldMultiBinding((ConstraintLayout) rootView, areaLayout, clearIcon,
          counterLabel, editText, errorLabel, iconImage, labelText);
    }
    // The message carries the full resource name in the form package:id/name, which identifies the
    // absent view directly from the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
