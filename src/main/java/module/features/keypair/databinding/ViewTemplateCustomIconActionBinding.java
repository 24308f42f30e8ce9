/*
 * Binds the view_template_custom_icon_action layout: two images plus title and description labels
 * on a ConstraintLayout root. inflate builds the tree from LayoutConstants and hands the root to
 * bind, which resolves chevron_item, desc_item, image_item and title_item in that order. It uses
 * its own ids instead of the form_* ids of the other templates, so a layout written for those does
 * not bind here.
 */
package module.features.keypair.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateCustomIconActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * chevronItem and imageItem are both AppCompatImageView, so only their ids tell them apart;
   * swapping the ids in the layout still binds without error.
   */
  @NonNull
  public final AppCompatImageView chevronItem;

  @NonNull
  public final WidgetLabelBodySmall descItem;

  @NonNull
  public final AppCompatImageView imageItem;

  @NonNull
  public final WidgetLabelSubtitle titleItem;

  private ViewTemplateCustomIconActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevronItem, @NonNull WidgetLabelBodySmall descItem,
      @NonNull AppCompatImageView imageItem, @NonNull WidgetLabelSubtitle titleItem) {
    this.rootView = rootView;
    this.chevronItem = chevronItem;
    this.descItem = descItem;
    this.imageItem = imageItem;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateCustomIconActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, addView attaches the root and parent must
    // not be null.
    View root = inflater.inflate(LayoutConstants.view_template_custom_icon_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateCustomIconActionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    missingId: {
      id = ViewIdConstants.chevron_item;
      AppCompatImageView chevronItem = ViewBindings.findChildViewById(rootView, id);
      if (chevronItem == null) {
        break missingId;
      }

      id = ViewIdConstants.desc_item;
      WidgetLabelBodySmall descItem = ViewBindings.findChildViewById(rootView, id);
      if (descItem == null) {
        break missingId;
      }

      id = ViewIdConstants.image_item;
      AppCompatImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = ViewIdConstants.title_item;
      WidgetLabelSubtitle titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all four children were found.
      return new ViewTemplateCustomIconActionBinding((ConstraintLayout) rootView, chevronItem,
          descItem, imageItem, titleItem);
    }
    // id holds the first missing lookup. For example, a layout without desc_item reports
    // desc_item, and image_item and title_item are left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
