/*
 * Binds the empty-state item: an illustration, a refresh icon, and description and title labels
 * found by id under a ConstraintLayout root. The container field is not looked up; it is the root
 * itself. inflate builds the view unattached, optionally adds it, and calls bind. bind returns a
 * holder only if every id lookup succeeds, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package module.libraries.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitle;

import commonresources.IdNames;
import commonresources.FeatureNames;

/**
 * View binding class for 'item_empty_state.xml'.
 */
public final class ItemEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView illustration;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WidgetLabelBodySmall descriptionText;

  @NonNull
  public final WidgetLabelTitle titleText;

  private ItemEmptyStateBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView illustration, @NonNull AppCompatImageView refreshIcon,
      @NonNull ConstraintLayout container, @NonNull WidgetLabelBodySmall descriptionText,
      @NonNull WidgetLabelTitle titleText) {
    this.root = root;
    this.illustration = illustration;
    this.refreshIcon = refreshIcon;
    this.container = container;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEmptyStateBinding bind(@NonNull View rootView) {
    // Holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Every break exits this block before the return. Falling out of it always means the lookup
    // for the current id returned null.
    missingId: {
      id = IdNames.img_illustration;
      AppCompatImageView illustration = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      // Both images share a type and differ only by id. Swapping img_illustration and img_refresh
      // in the layout would bind them the wrong way round without any error.
      id = IdNames.img_refresh;
      AppCompatImageView refreshIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      // The container is the root cast, not a lookup, so it never triggers the missing-id path and
      // is the same object as root. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the description and title are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = IdNames.txt_state_description;
      WidgetLabelBodySmall descriptionText = (WidgetLabelBodySmall) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = IdNames.txt_state_title;
      // The title is the last lookup. If only it is missing, the report names txt_state_title
      // after the other three have succeeded.
      WidgetLabelTitle titleText = (WidgetLabelTitle) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed both as root and, through container, a second time, so both getters
      // refer to one view.
      return new ItemEmptyStateBinding((ConstraintLayout) rootView, illustration, refreshIcon,
          container, descriptionText, titleText);
    }
    // The resource name comes from the id assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false returns the empty-state root, which bind then casts. The parent gets the view
    // only through the explicit addView.
    View layoutView = inflater.inflate(FeatureNames.item_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(layoutView);
    }
    return bind(layoutView);
  }
}
