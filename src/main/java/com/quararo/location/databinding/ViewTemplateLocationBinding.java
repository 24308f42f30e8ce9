/*
 * Binds the views of the view_template_location layout to typed final fields, so callers reach
 * each widget without repeated lookups. inflate builds the layout and hands its root to bind. bind
 * looks up each required child by id, casts it to its widget type, and binds the nested
 * search-state child through ViewTemplateSearchLocationStateBinding. bind calls the private
 * constructor only after every lookup succeeds, so a returned binding never holds a null field. A
 * missing child ends the call with a NullPointerException naming its resource id.
 */
package com.quararo.location.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.gms.maps.MapView;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.fab.WidgetCircularButtonNeutral;
import module.libraries.widget.field.WidgetFieldSearch;
import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.label.WidgetLabelTitle;
import module.libraries.widget.shimmer.ShimmerManualLayout;
import module.libraries.widget.toolbar.WidgetAppToolbar;
import module.template.collection.state.EmptyStateTemplate;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class ViewTemplateLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid actionConfirm;

  @NonNull
  public final WidgetLabelTitle address;

  @NonNull
  public final Group addressBarGroup;

  @NonNull
  public final WidgetLabelBody addressDetail;

  /**
   * Filled from the view with id close_sheet, not an id matching this field's name.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView iconAddress;

  @NonNull
  public final AppCompatImageView iconRefresh;

  @NonNull
  public final ConstraintLayout addressBarLayout;

  @NonNull
  public final Group mapGroup;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final WidgetCircularButtonNeutral myLocationButton;

  @NonNull
  public final EmptyStateTemplate permissionRationale;

  @NonNull
  public final AppCompatImageView pinLocationIcon;

  @NonNull
  public final WidgetFieldSearch searchLocation;

  @NonNull
  public final ShimmerManualLayout shimmerLayout;

  @NonNull
  public final WidgetLabelTitle titleSheet;

  /**
   * A nested binding rather than a raw view, so its own children are already looked up and typed.
   */
  @NonNull
  public final ViewTemplateSearchLocationStateBinding viewTemplateSearchLocation;

  @NonNull
  public final WidgetAppToolbar toolbar;

  /**
   * Parameter names differ from the field names (confirmButton becomes actionConfirm,
   * closeSheetIcon becomes backButton). Arguments are matched by position, so the order here must
   * follow the call in bind.
   */
  private ViewTemplateLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid confirmButton, @NonNull WidgetLabelTitle addressTitle,
      @NonNull Group addressBarGroup, @NonNull WidgetLabelBody addressDetail,
      @NonNull AppCompatImageView closeSheetIcon, @NonNull AppCompatImageView addressIcon,
      @NonNull AppCompatImageView refreshIcon, @NonNull ConstraintLayout addressBarLayout,
      @NonNull Group mapGroup, @NonNull MapView mapView,
      @NonNull WidgetCircularButtonNeutral myLocationButton,
      @NonNull EmptyStateTemplate permissionRationale,
      @NonNull AppCompatImageView pinLocationIcon, @NonNull WidgetFieldSearch searchLocation,
      @NonNull ShimmerManualLayout shimmerLayout, @NonNull WidgetLabelTitle titleSheet,
      @NonNull ViewTemplateSearchLocationStateBinding searchLocationState,
      @NonNull WidgetAppToolbar toolbar) {
    this.rootView = rootView;
    this.actionConfirm = confirmButton;
    this.address = addressTitle;
    this.addressBarGroup = addressBarGroup;
    this.addressDetail = addressDetail;
    this.backButton = closeSheetIcon;
    this.iconAddress = addressIcon;
    this.iconRefresh = refreshIcon;
    this.addressBarLayout = addressBarLayout;
    this.mapGroup = mapGroup;
    this.mapView = mapView;
    this.myLocationButton = myLocationButton;
    this.permissionRationale = permissionRationale;
    this.pinLocationIcon = pinLocationIcon;
    this.searchLocation = searchLocation;
    this.shimmerLayout = shimmerLayout;
    this.titleSheet = titleSheet;
    this.viewTemplateSearchLocation = searchLocationState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.view_template_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The id variable always holds the id of the lookup in progress. A break leaves the block with
    // that id, and the code after the block turns it into the error message. When several children
    // are missing, the first one checked in this order is the one reported.
    missingId: {
      id = ViewIds.action_confirm;
      // Each cast assumes the layout declares that widget type under the id. A view of another
      // type throws ClassCastException instead of the missing-view error.
      WidgetButtonSolid confirmButton = (WidgetButtonSolid) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.address;
      WidgetLabelTitle addressTitle = (WidgetLabelTitle) ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = ViewIds.address_bar_group;
      Group addressBarGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (addressBarGroup == null) {
        break missingId;
      }

      id = ViewIds.address_detail;
      WidgetLabelBody addressDetail = (WidgetLabelBody) ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      // The close_sheet view is stored in the backButton field.
      id = ViewIds.close_sheet;
      AppCompatImageView closeSheetIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeSheetIcon == null) {
        break missingId;
      }

      id = ViewIds.icon_address;
      AppCompatImageView addressIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = ViewIds.icon_refresh;
      AppCompatImageView refreshIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = ViewIds.layout_address_bar;
      ConstraintLayout addressBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressBarLayout == null) {
        break missingId;
      }

      id = ViewIds.map_group;
      Group mapGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (mapGroup == null) {
        break missingId;
      }

      // The view with id map_location becomes the mapView field.
      id = ViewIds.map_location;
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = ViewIds.my_location;
      WidgetCircularButtonNeutral myLocationButton = (WidgetCircularButtonNeutral) ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = ViewIds.permission_rationale;
      EmptyStateTemplate permissionRationale = (EmptyStateTemplate) ViewBindings.findChildViewById(rootView, id);
      if (permissionRationale == null) {
        break missingId;
      }

      id = ViewIds.pin_location;
      AppCompatImageView pinLocationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pinLocationIcon == null) {
        break missingId;
      }

      id = ViewIds.search_location;
      WidgetFieldSearch searchLocation = (WidgetFieldSearch) ViewBindings.findChildViewById(rootView, id);
      if (searchLocation == null) {
        break missingId;
      }

      id = ViewIds.shimmer_layout;
      ShimmerManualLayout shimmerLayout = (ShimmerManualLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.title_sheet;
      WidgetLabelTitle titleSheet = (WidgetLabelTitle) ViewBindings.findChildViewById(rootView, id);
      if (titleSheet == null) {
        break missingId;
      }

      id = ViewIds.view_template_search_location;
      // Looked up as a plain View, since it is only handed on to the nested binding below.
      View searchLocationState = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationState == null) {
        break missingId;
      }
      // The nested bind runs its own lookups. If one of its children is missing, it throws with
      // that inner id, and this method never gets to the toolbar check.
      ViewTemplateSearchLocationStateBinding binding_searchLocationState = ViewTemplateSearchLocationStateBinding.bind(searchLocationState);

      // The toolbar comes from the widget_appbar id.
      id = ViewIds.widget_appbar;
      WidgetAppToolbar toolbar = (WidgetAppToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root fails this cast even when every
      // child was found.
      return new ViewTemplateLocationBinding((ConstraintLayout) rootView, confirmButton,
          addressTitle, addressBarGroup, addressDetail, closeSheetIcon, addressIcon, refreshIcon,
          addressBarLayout, mapGroup, mapView, myLocationButton, permissionRationale, pinLocationIcon,
          searchLocation, shimmerLayout, titleSheet, binding_searchLocationState, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
