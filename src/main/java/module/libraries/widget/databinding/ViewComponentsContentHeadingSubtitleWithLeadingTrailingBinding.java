/*
 * Binds a heading row layout: a ConstraintLayout root holding a LabelHeadingSubtitle plus leading
 * and trailing LinearLayout containers. inflate builds the tree and passes its root to bind. bind
 * finds the label, then the leading container, then the trailing one, and builds the binding only
 * if all three exist. Both containers are public fields, so callers reach their content directly.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import widgetresources.LayoutResources;
import widgetresources.ViewIds;

import module.libraries.widget.component.ui.label.LabelHeadingSubtitle;

public final class ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under label_title_description_view; the field name differs from that id.
   */
  @NonNull
  public final LabelHeadingSubtitle labelTitleDescriptionView;

  @NonNull
  public final LinearLayout leadingView;

  @NonNull
  public final LinearLayout trailingView;

  private ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding(
      @NonNull ConstraintLayout root, @NonNull LabelHeadingSubtitle labelTitleDescriptionView,
      @NonNull LinearLayout leadingView, @NonNull LinearLayout trailingView) {
    this.root = root;
    this.labelTitleDescriptionView = labelTitleDescriptionView;
    this.leadingView = leadingView;
    this.trailingView = trailingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. The
   * parent still goes to the inflater with attach off, so the root gets layout params that fit
   * that parent.
   */
  @NonNull
  public static ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.view_components_content_heading_subtitle_with_leading_trailing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view of the wrong class at one of these ids throws ClassCastException at its typed
   * assignment. A root that is not a ConstraintLayout throws at the final cast.
   */
  @NonNull
  public static ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding bind(
      @NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.label_title_description_view;
      LabelHeadingSubtitle labelTitleDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleDescriptionView == null) {
        break missingId;
      }

      id = ViewIds.leading_view;
      LinearLayout leadingView = ViewBindings.findChildViewById(rootView, id);
      if (leadingView == null) {
        break missingId;
      }

      id = ViewIds.trailing_view;
      LinearLayout trailingView = ViewBindings.findChildViewById(rootView, id);
      if (trailingView == null) {
        break missingId;
      }

      return new ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding((ConstraintLayout) rootView, labelTitleDescriptionView, leadingView, trailingView);
    }
    // id holds the lookup that failed. For example, a missing leading_view leaves trailing_view
    // unsearched and puts leading_view's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
