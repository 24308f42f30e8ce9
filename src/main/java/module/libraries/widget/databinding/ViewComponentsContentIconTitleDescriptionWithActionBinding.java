/*
 * Wraps the view tree of the view_components_content_icon_title_description_with_action layout in
 * typed references. Callers either call inflate, which creates the tree, attaches it to the parent
 * when asked and then binds it, or call bind on a tree they already have. bind resolves the
 * description label and the leading and trailing containers by ID and stops at the first one that
 * is absent.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import resources.ResourceIds;
import resources.ResourceLayouts;

import module.libraries.widget.component.ui.label.LabelTitleDescription;

/**
 * Only bind constructs this class, and only once all three lookups have returned non-null views.
 */
public final class ViewComponentsContentIconTitleDescriptionWithActionBinding implements ViewBinding {
  public final LabelTitleDescription description;

  private final ConstraintLayout root;

  public final LinearLayout leadingView;

  public final LinearLayout trailingView;

  private ViewComponentsContentIconTitleDescriptionWithActionBinding(
      ConstraintLayout root, LabelTitleDescription description,
      LinearLayout leadingView, LinearLayout trailingView) {
    this.root = root;
    this.description = description;
    this.leadingView = leadingView;
    this.trailingView = trailingView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ViewComponentsContentIconTitleDescriptionWithActionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, while false keeps the inflater from attaching the view.
    // addView then attaches it only when requested, so a null parent is usable only with
    // attachToParent false.
    View root = inflater.inflate(ResourceLayouts.view_components_content_icon_title_description_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewComponentsContentIconTitleDescriptionWithActionBinding bind(
      View rootView) {
    // A missing view breaks out with its ID so the error can name it.
                int id;
                                    missingId: {
              // Each lookup first stores its ID in id, which lets the code after the block report
              // the view that failed.
              id = ResourceIds.label_title_description_view;
              LabelTitleDescription description = ViewBindings.findChildViewById(rootView, id);
              if (description == null) {
                                  break missingId;
 }

              id = ResourceIds.leading_view;
              LinearLayout leadingView = ViewBindings.findChildViewById(rootView, id);
              if (leadingView == null) {
                                  break missingId;
 }

              id = ResourceIds.trailing_view;
              LinearLayout trailingView = ViewBindings.findChildViewById(rootView, id);
              if (trailingView == null) {
                break missingId;
              }

              // The cast assumes the layout's root is a ConstraintLayout. Any other root throws
              // ClassCastException here, after all three lookups have passed.
              return new ViewComponentsContentIconTitleDescriptionWithActionBinding(
                  (ConstraintLayout) rootView, description, leadingView, trailingView);
            }
                                    // For example, with only trailing_view absent, the message
                                    // ends with the resource name of trailing_view.
                                    String missingId =
              rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
