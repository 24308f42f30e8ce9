/*
 * Binds the subtitle layout, a ConstraintLayout root with one WidgetLabelSubtitle, to typed
 * fields. inflate builds the tree from LayoutIds.view_sub_title and delegates to bind, which
 * throws if sub_title_text_view is not found below the root.
 */
package module.feature.dynamicform.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.LayoutIds;
import resources.ViewIds;

import module.libraries.widget.label.WidgetLabelSubtitle;

/**
 * A view binding class for the view_sub_title.xml layout file...
 */
public final class ViewSubTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final WidgetLabelSubtitle subTitleTextView;

  private ViewSubTitleBinding(@NonNull ConstraintLayout root,
      @NonNull WidgetLabelSubtitle subTitleTextView) {
    this.root = root;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind, while parent
    // provides layout parameters. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(LayoutIds.view_sub_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to one shared throw, which reports the resource name
    // still held in id.
    missingId: {
      id = ViewIds.sub_title_text_view;
      WidgetLabelSubtitle subTitleTextView = (WidgetLabelSubtitle) ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewSubTitleBinding((ConstraintLayout) rootView, subTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
