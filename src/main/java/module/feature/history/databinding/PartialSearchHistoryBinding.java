/*
 * Binds an already inflated search history view under a ConstraintLayout root: a search icon,
 * title and description labels, a previous-search title and list, and a label under button_clear.
 * Only bind is offered, so callers must supply a view that has already been inflated. bind looks
 * up each of the eight children by ID, stops at the first one missing and throws with its resource
 * name. Otherwise it passes every view once to the constructor, which sets the final fields.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.branero.mila.history.R;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.libraries.widget.label.WidgetLabelTitle;
import module.libraries.widget.label.WidgetLabelTitleSmall;

/**
 * Root:                  androidx.constraintlayout.widget.ConstraintLayout
 * All View IDs:          R.id.button_clear, R.id.image_icon_search, R.id.layout_info, R.id.layout_previous_search_title, R.id.recycler_previous_search, R.id.text_previous_search_title, R.id.text_search_description, R.id.text_search_title
 */
public final class PartialSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Holds the view found under R.id.button_clear, which is a WidgetLabelTitleSmall rather than a
   * button class.
   */
  @NonNull
  public final WidgetLabelTitleSmall buttonRetry;

  /**
   * Holds the view found under R.id.image_icon_search.
   */
  @NonNull
  public final AppCompatImageView imageSearchState;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutPreviousSearchTitle;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerPreviousSearch;

  @NonNull
  public final WidgetLabelSubtitle textPreviousSearchTitle;

  @NonNull
  public final WidgetLabelBodySmall textSearchDescription;

  @NonNull
  public final WidgetLabelTitle textSearchTitle;

  /**
   * Parameter names differ from field names; the constructor maps clearButton to buttonRetry,
   * searchIcon to imageSearchState and containerLayout to layoutSearch.
   */
  private PartialSearchHistoryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull WidgetLabelTitleSmall clearButton, @NonNull AppCompatImageView searchIcon,
      @NonNull ConstraintLayout layoutInfo,
      @NonNull ConstraintLayout layoutPreviousSearchTitle,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView recyclerPreviousSearch,
      @NonNull WidgetLabelSubtitle textPreviousSearchTitle,
      @NonNull WidgetLabelBodySmall textSearchDescription,
      @NonNull WidgetLabelTitle textSearchTitle) {
    this.rootLayout = rootLayout;
    this.buttonRetry = clearButton;
    this.imageSearchState = searchIcon;
    this.layoutInfo = layoutInfo;
    this.layoutPreviousSearchTitle = layoutPreviousSearchTitle;
    this.layoutSearch = containerLayout;
    this.recyclerPreviousSearch = recyclerPreviousSearch;
    this.textPreviousSearchTitle = textPreviousSearchTitle;
    this.textSearchDescription = textSearchDescription;
    this.textSearchTitle = textSearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PartialSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Eight IDs are checked in this fixed order; with button_clear present and both layout_info
      // and recycler_previous_search absent, the message names layout_info.
      id = R.id.button_clear;
      WidgetLabelTitleSmall clearButton = (WidgetLabelTitleSmall) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.image_icon_search;
      AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.layout_info;
      // layout_info and layout_previous_search_title are ConstraintLayouts found by ID among
      // rootView's descendants, not taken from the root cast.
      ConstraintLayout layoutInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_previous_search_title;
      ConstraintLayout layoutPreviousSearchTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviousSearchTitle == null) {
        break missingId;
      }

      // The root cast follows four lookups, so if rootView is not a ConstraintLayout it fails with
      // ClassCastException only after those four children are found.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_previous_search;
      RecyclerView recyclerPreviousSearch = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerPreviousSearch == null) {
        break missingId;
      }

      id = R.id.text_previous_search_title;
      WidgetLabelSubtitle textPreviousSearchTitle = (WidgetLabelSubtitle) ViewBindings.findChildViewById(rootView, id);
      if (textPreviousSearchTitle == null) {
        break missingId;
      }

      id = R.id.text_search_description;
      WidgetLabelBodySmall textSearchDescription = (WidgetLabelBodySmall) ViewBindings.findChildViewById(rootView, id);
      if (textSearchDescription == null) {
        break missingId;
      }

      id = R.id.text_search_title;
      WidgetLabelTitle textSearchTitle = (WidgetLabelTitle) ViewBindings.findChildViewById(rootView, id);
      if (textSearchTitle == null) {
        break missingId;
      }

      return new PartialSearchHistoryBinding((ConstraintLayout) rootView, clearButton, searchIcon,
          layoutInfo, layoutPreviousSearchTitle, containerLayout, recyclerPreviousSearch,
          textPreviousSearchTitle, textSearchDescription, textSearchTitle);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
