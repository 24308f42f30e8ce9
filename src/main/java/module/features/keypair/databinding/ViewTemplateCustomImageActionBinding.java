/*
 * Wraps the view_template_custom_image_action layout, whose root ConstraintLayout holds two image
 * views and two labels, and exposes each child as a final field. inflate builds the view tree and
 * passes its root to bind. bind looks up every child by id in a fixed order and creates the
 * instance only when all four are found. A caller that already holds an inflated view can call
 * bind directly, but that view must be a ConstraintLayout or the cast fails.
 */
package module.features.keypair.databinding;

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

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateCustomImageActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final WidgetLabelBodySmall description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final WidgetLabelSubtitle title;

  private ViewTemplateCustomImageActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull WidgetLabelBodySmall description,
      @NonNull AppCompatImageView image, @NonNull WidgetLabelSubtitle title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateCustomImageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while still returning the inflated root, not parent. That root is what bind needs.
    View root = inflater.inflate(LayoutConstants.view_template_custom_image_action, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateCustomImageActionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The lookup order decides which id the error names. If chevron_item and title_item are both
      // absent, the message names chevron_item.
      id = ViewIdConstants.chevron_item;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = ViewIdConstants.desc_item;
      // findChildViewById is generic, so a found view of a different class fails with
      // ClassCastException at this assignment rather than returning null.
      WidgetLabelBodySmall description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIdConstants.image_item;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIdConstants.title_item;
      WidgetLabelSubtitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout. Any other root raises
      // ClassCastException here.
      return new ViewTemplateCustomImageActionBinding((ConstraintLayout) rootView, chevron,
          description, image, title);
    }
    // getResourceName turns the int id into its full resource name, so the error shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
