/*
 * Binds the two required children of a search-location state view, a RecyclerView and a
 * WidgetInfoNeutral, to final fields. bind looks each up by id in order and builds the binding
 * only when both are found. ViewTemplateLocationBinding.bind also calls it for its nested child,
 * so a failure here surfaces from that outer call.
 */
package com.quararo.location.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import module.libraries.widget.info.WidgetInfoNeutral;

import app.resources4.ViewIds;

public final class ViewTemplateSearchLocationStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView locationList;

  @NonNull
  public final WidgetInfoNeutral openMapChevron;

  private ViewTemplateSearchLocationStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView locationList,
      @NonNull WidgetInfoNeutral openMapChevron) {
    this.rootView = rootView;
    this.locationList = locationList;
    this.openMapChevron = openMapChevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If both children are missing, the error names collection_location, because that lookup runs
   * first. The view with id open_map is stored as openMapChevron.
   */
  @NonNull
  public static ViewTemplateSearchLocationStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = ViewIds.collection_location;
      RecyclerView locationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      id = ViewIds.open_map;
      WidgetInfoNeutral openMapChevron = (WidgetInfoNeutral) ViewBindings.findChildViewById(rootView, id);
      if (openMapChevron == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewTemplateSearchLocationStateBinding((ConstraintLayout) rootView, locationList,
          openMapChevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
