/*
 * Binds the item_sub_menu layout, a ConstraintLayout root with two images, a divider and a title
 * label. Both the inflate path and direct callers go through bind, which checks the four ids in
 * order. It throws a NullPointerException naming the first one missing, and only a full match
 * reaches the private constructor.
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

import module.libraries.widget.label.WidgetLabelSubtitle;

public final class ItemSubMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Read from the id appCompatImageView4, while ivIconMenu comes from iv_icon_menu; the two image
   * fields are told apart only by those ids.
   */
  @NonNull
  public final AppCompatImageView imageMenu;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivIconMenu;

  @NonNull
  public final WidgetLabelSubtitle titleText;

  /**
   * The parameter iconMenu is stored as ivIconMenu.
   */
  private ItemSubMenuBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imageMenu,
      @NonNull View divider, @NonNull AppCompatImageView iconMenu,
      @NonNull WidgetLabelSubtitle titleText) {
    this.root = root;
    this.imageMenu = imageMenu;
    this.divider = divider;
    this.ivIconMenu = iconMenu;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appCompatImageView4;
      AppCompatImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_icon_menu;
      AppCompatImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      // text_title is also looked up in fragment_template, where it is a TextView; here it must be
      // a WidgetLabelSubtitle, or the assignment throws ClassCastException.
      id = R.id.text_title;
      WidgetLabelSubtitle titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemSubMenuBinding((ConstraintLayout) rootView, imageMenu, divider, iconMenu,
          titleText);
    }
    // id holds the last id tried, which is the missing one; for example, text_title when the first
    // three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
