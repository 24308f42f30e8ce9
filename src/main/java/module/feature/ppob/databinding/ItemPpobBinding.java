/*
 * Binds the item_ppob layout: a ConstraintLayout root holding a badge image, an icon image and a
 * name label. inflate always ends in bind, which looks up the three children in the order badge,
 * icon, name and stops at the first one missing. It then throws a NullPointerException whose
 * message names that id; otherwise the private constructor stores all three.
 */
package module.feature.ppob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.ppob.R;

import module.libraries.widget.label.WidgetLabelBodySmall;

public final class ItemPpobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageBadgeNew;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final WidgetLabelBodySmall textName;

  private ItemPpobBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageBadgeNew, @NonNull AppCompatImageView imageIcon,
      @NonNull WidgetLabelBodySmall textName) {
    this.root = root;
    this.imageBadgeNew = imageBadgeNew;
    this.imageIcon = imageIcon;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPpobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ppob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPpobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both image_badge_new and image_icon are absent, only image_badge_new is reported, since
      // the block is left at the first null.
      id = R.id.image_badge_new;
      AppCompatImageView imageBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeNew == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_name;
      // text_name must be a WidgetLabelBodySmall in this layout; the same id holds an
      // AppCompatTextView in item_denom_ppob, and each binding casts to its own layout's type.
      WidgetLabelBodySmall textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemPpobBinding((ConstraintLayout) rootView, imageBadgeNew, imageIcon, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
