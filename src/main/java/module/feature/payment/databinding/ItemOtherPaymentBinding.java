/*
 * Holds direct references to the views of one other-payment row layout: a root ConstraintLayout,
 * an icon, a name label and a right arrow. Callers get an instance from inflate or bind, then use
 * the public fields instead of searching the view tree themselves. The bind step fails fast with a
 * NullPointerException naming the first expected view that is absent.
 */
package module.feature.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.payment.R;

import module.libraries.widget.label.WidgetLabelSubtitle;

public final class ItemOtherPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final WidgetLabelSubtitle name;

  private ItemOtherPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowRight, @NonNull AppCompatImageView icon,
      @NonNull WidgetLabelSubtitle name) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view yet. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_other_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherPaymentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, and id still holds the value just tried.
    // The exception below therefore names the first missing view in this lookup order.
    missingId: {
      id = R.id.img_arrow_right;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txt_name;
      WidgetLabelSubtitle name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOtherPaymentBinding((ConstraintLayout) rootView, arrowRight, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
