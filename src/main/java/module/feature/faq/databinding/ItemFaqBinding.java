/*
 * Binds one FAQ row, rooted at a ConstraintLayout, to a leading image, a body label and a divider.
 * It uses the same appCompatImageView4, divider and text_title ids as the category row but does no
 * menu-icon lookup. inflate builds R.layout.item_faq against a given parent and passes the root to
 * bind. bind resolves the three children in order and throws naming the first that is absent.
 */
package module.feature.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.faq.R;

import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.label.WidgetLabelBody;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leadingImage;

  @NonNull
  public final WidgetDividerHorizontal divider;

  @NonNull
  public final WidgetLabelBody textTitle;

  /**
   * Private; bind calls it only after all three lookups succeeded.
   */
  private ItemFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leadingImage, @NonNull WidgetDividerHorizontal divider,
      @NonNull WidgetLabelBody textTitle) {
    this.rootView = rootView;
    this.leadingImage = leadingImage;
    this.divider = divider;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row itself, which bind needs; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    // A true flag calls addView on parent directly, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // leadingImage is read from R.id.appCompatImageView4; the field name does not match the id.
      id = R.id.appCompatImageView4;
      AppCompatImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = R.id.divider;
      WidgetDividerHorizontal divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_title;
      WidgetLabelBody textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a ConstraintLayout.
      return new ItemFaqBinding((ConstraintLayout) rootView, leadingImage, divider, textTitle);
    }
    // Example: if text_title is missing, the first two lookups pass and the message names
    // R.id.text_title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
