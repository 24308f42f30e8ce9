/*
 * Binds the item_template_menu_default layout: a ConstraintLayout root with a chevron image, a
 * body label, a divider and a subtitle label, each exposed as a public final field. inflate builds
 * the views and delegates to bind, which finds each child by ID in fixed order and either builds
 * the binding or throws naming the first missing ID.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

import res.Ids;
import res.Layouts;

public final class ItemTemplateMenuDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chevronItem;

  @NonNull
  public final WidgetLabelBodySmall descItem;

  @NonNull
  public final View dividerItem;

  @NonNull
  public final WidgetLabelSubtitle titleItem;

  private ItemTemplateMenuDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevronItem, @NonNull WidgetLabelBodySmall descItem,
      @NonNull View dividerItem, @NonNull WidgetLabelSubtitle titleItem) {
    this.rootView = rootView;
    this.chevronItem = chevronItem;
    this.descItem = descItem;
    this.dividerItem = dividerItem;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateMenuDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.item_template_menu_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateMenuDefaultBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break the error names precisely the child that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and reaching the
    // exception; the label shares its name with a later local without conflict.
    missingId: {
      id = Ids.chevron_item;
      AppCompatImageView chevronItem = ViewBindings.findChildViewById(rootView, id);
      if (chevronItem == null) {
        break missingId;
      }

      id = Ids.desc_item;
      WidgetLabelBodySmall descItem = ViewBindings.findChildViewById(rootView, id);
      if (descItem == null) {
        break missingId;
      }

      // The dividerItem field is filled from the divider_item_list ID.
      id = Ids.divider_item_list;
      View dividerItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem == null) {
        break missingId;
      }

      id = Ids.title_item;
      WidgetLabelSubtitle titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      // Only reached when all four children were found; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ItemTemplateMenuDefaultBinding((ConstraintLayout) rootView, chevronItem, descItem,
          dividerItem, titleItem);
    }
    // Because lookups stop at the first null, a layout lacking both chevron_item and title_item
    // reports only chevron_item; getResourceName converts the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
