/*
 * Binds a layout that is inflated directly into an existing parent. inflate adds the layout's
 * children to that parent and then binds the parent itself, so getRoot returns the caller's view
 * rather than a new one. bind finds the icon image and the value label under that root and throws
 * a NullPointerException with the resource name if either is absent.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import resources.DeliveryOptionsViewModel;
import resources.LayoutIds;

import module.libraries.widget.label.WidgetLabelBodySmall;

public final class ViewComponentsTrailingValueIconChevronBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller supplied, not a view this
   * class created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final WidgetLabelBodySmall valueLabel;

  private ViewComponentsTrailingValueIconChevronBinding(@NonNull View rootView,
      @NonNull AppCompatImageView iconImage, @NonNull WidgetLabelBodySmall valueLabel) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentsTrailingValueIconChevronBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is only an annotation with no runtime check, so a null parent is rejected
    // explicitly before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. That is why bind is then
    // given parent rather than the inflate result.
    inflater.inflate(LayoutIds.view_components_trailing_value_icon_chevron, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewComponentsTrailingValueIconChevronBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup; the icon is checked before the value label, so when both are
    // missing the message names the icon ID.
    int id;
    missingId: {
      id = DeliveryOptionsViewModel.icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.label_value;
      WidgetLabelBodySmall valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      // The cast to View only widens the type, so any root is accepted here, unlike the root casts
      // in the other bindings.
      return new ViewComponentsTrailingValueIconChevronBinding((View) rootView, iconImage,
          valueLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
