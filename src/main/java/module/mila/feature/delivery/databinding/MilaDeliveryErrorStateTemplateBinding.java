/*
 * Binds an error-state block made of a title, a description, an image and one primary action
 * button. It offers only bind and no inflate, so it works on a view that already exists;
 * FragmentDeliveryOptionsBinding calls it on its error_state child during its own bind. bind
 * checks the four children in ID order and throws a NullPointerException naming the first missing
 * one, which also aborts the enclosing screen's bind.
 */
package module.mila.feature.delivery.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import id.branero.mila.delivery.R;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitle;

public final class MilaDeliveryErrorStateTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetLabelBodySmall description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton primaryAction;

  @NonNull
  public final WidgetLabelTitle title;

  private MilaDeliveryErrorStateTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetLabelBodySmall description, @NonNull AppCompatImageView image,
      @NonNull MaterialButton primaryAction, @NonNull WidgetLabelTitle title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.primaryAction = primaryAction;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. When called from FragmentDeliveryOptionsBinding, it is
   * the error_state view found there, and a root of another type throws ClassCastException below.
   */
  @NonNull
  public static MilaDeliveryErrorStateTemplateBinding bind(@NonNull View rootView) {
    // Finds each required child view in order; the first missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.description_confirmation;
      WidgetLabelBodySmall description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_confirmation;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.primary_action_confirmation;
      MaterialButton primaryAction = ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
        break missingId;
      }

      id = R.id.title_confirmation;
      WidgetLabelTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MilaDeliveryErrorStateTemplateBinding((ConstraintLayout) rootView, description,
          image, primaryAction, title);
    }
    // id still holds the last ID tried. If only title_confirmation is missing, the three earlier
    // lookups pass and the message names title_confirmation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
