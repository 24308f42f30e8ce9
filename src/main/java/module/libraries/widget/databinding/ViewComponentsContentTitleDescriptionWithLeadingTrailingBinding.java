/*
 * Binds the view_components_content_title_description_with_leading_trailing layout to a
 * title-description label and two LinearLayout slots. inflate creates the tree without letting the
 * inflater attach it, adds it to the parent only on request, then delegates to bind. bind resolves
 * the three IDs in turn, returning a binding over the ConstraintLayout root or throwing an
 * exception that carries the resource name of the first ID not found.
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
 * The private constructor is reached only through bind, so description, leadingView and
 * trailingView are non-null in any instance.
 */
public final class ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding implements ViewBinding {
  public final LabelTitleDescription description;

  private final ConstraintLayout root;

  public final LinearLayout leadingView;

  public final LinearLayout trailingView;

  private ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding(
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

  public static ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root parent-appropriate layout params without
    // attaching it. The explicit addView below attaches it, and needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.view_components_content_title_description_with_leading_trailing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding bind(
      View rootView) {
    // A missing view breaks out with its ID so the error can name it.
                int id;
                                    missingId: {
              // The lookup order fixes which ID the exception names: a tree missing all three
              // views reports label_title_description_view.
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

              // If rootView is not a ConstraintLayout, this cast throws ClassCastException even
              // though every lookup succeeded.
              return new ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding(
                  (ConstraintLayout) rootView, description, leadingView, trailingView);
            }
                                    // Reached only by a break, when id names the view that was not
                                    // found; getResourceName turns it into a readable name for the
                                    // exception text.
                                    String missingId =
              rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
