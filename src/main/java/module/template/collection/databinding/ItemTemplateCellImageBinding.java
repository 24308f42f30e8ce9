/*
 * Binds the item_template_cell_image layout: a ConstraintLayout root with a body label, a divider,
 * an image and a subtitle label, each exposed as a public final field. inflate builds the views
 * and delegates to bind, which finds each child by ID in fixed order and either builds the binding
 * or throws naming the first missing ID.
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

public final class ItemTemplateCellImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetLabelBodySmall descItem;

  @NonNull
  public final View dividerItem;

  @NonNull
  public final AppCompatImageView imageItem;

  @NonNull
  public final WidgetLabelSubtitle titleItem;

  private ItemTemplateCellImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetLabelBodySmall descItem, @NonNull View dividerItem,
      @NonNull AppCompatImageView imageItem, @NonNull WidgetLabelSubtitle titleItem) {
    this.rootView = rootView;
    this.descItem = descItem;
    this.dividerItem = dividerItem;
    this.imageItem = imageItem;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateCellImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.item_template_cell_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateCellImageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the child that was
    // absent.
    int id;
    // Any break leaves this labelled block and skips the return, falling through to the exception;
    // the label and the later local missingId occupy separate namespaces.
    missingId: {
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

      id = Ids.image_item;
      AppCompatImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = Ids.title_item;
      WidgetLabelSubtitle titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ItemTemplateCellImageBinding((ConstraintLayout) rootView, descItem, dividerItem,
          imageItem, titleItem);
    }
    // Lookups stop at the first null, so if both image_item and title_item are absent only
    // image_item is reported; getResourceName turns the numeric ID into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
