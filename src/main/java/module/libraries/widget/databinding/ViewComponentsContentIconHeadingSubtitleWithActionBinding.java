/*
 * Turns one inflated layout into typed view fields. inflate builds the tree from its layout
 * resource, adds it to the parent only when asked, and passes it to bind. bind finds each required
 * descendant by ID and either wraps them all with the ConstraintLayout root or throws, naming the
 * first ID it could not find.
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

import module.libraries.widget.component.ui.label.LabelHeadingSubtitle;

/**
 * The constructor is private and is called only from bind after every lookup has succeeded, so no
 * instance holds a null view.
 */
public final class ViewComponentsContentIconHeadingSubtitleWithActionBinding implements ViewBinding {
  public final LabelHeadingSubtitle subtitle;

  private final ConstraintLayout root;

  public final LinearLayout leadingView;

  public final LinearLayout trailingView;

  private ViewComponentsContentIconHeadingSubtitleWithActionBinding(
      ConstraintLayout root, LabelHeadingSubtitle subtitle,
      LinearLayout leadingView, LinearLayout trailingView) {
    this.root = root;
    this.subtitle = subtitle;
    this.leadingView = leadingView;
    this.trailingView = trailingView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ViewComponentsContentIconHeadingSubtitleWithActionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params suited to that
    // parent, and attachment happens separately below. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(ResourceLayouts.view_components_content_icon_heading_subtitle_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewComponentsContentIconHeadingSubtitleWithActionBinding bind(View rootView) {
    // A missing view breaks out with its ID so the error can name it.
                int id;
                                    missingId: {
              id = ResourceIds.label_heading_subtitle_view;
              LabelHeadingSubtitle subtitle = ViewBindings.findChildViewById(rootView, id);
              if (subtitle == null) {
                                  break missingId;
 }

              // Lookups run in a fixed order, so when leading_view and trailing_view are both
              // absent the error names leading_view.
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

              return new ViewComponentsContentIconHeadingSubtitleWithActionBinding((ConstraintLayout) rootView, subtitle,
                  leadingView, trailingView);
            }
                                    // id still holds the ID assigned just before the break, and
                                    // getResourceName expands it to package:type/entry form for
                                    // the message.
                                    String missingId =
              rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
