/*
 * Binds the product-picking screen layout and exposes its search field, result list, empty-state
 * template, not-found and add-item panels, divider and labels as public final fields. inflate
 * builds the tree from fragment_choose_product and delegates to bind. bind checks eleven child ids
 * in a fixed order and calls the private constructor only when all of them are present. The holder
 * keeps no state beyond these view references.
 */
package module.feature.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.pos.R;

import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.field.WidgetFieldSearch;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.template.collection.state.EmptyStateTemplate;

public final class FragmentChooseProductBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach the root only through the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A label view bound from the bt_add_product id; the field type must match the view class placed
   * under that id, or bind fails with a ClassCastException.
   */
  @NonNull
  public final WidgetLabelSubtitle addProductButton;

  @NonNull
  public final EmptyStateTemplate contentState;

  @NonNull
  public final WidgetDividerHorizontal divider;

  @NonNull
  public final WidgetFieldSearch searchField;

  @NonNull
  public final AppCompatImageView notFoundImage;

  @NonNull
  public final ConstraintLayout addItemInfoLayout;

  @NonNull
  public final ConstraintLayout searchNotFoundLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WidgetLabelSubtitle searchDescription;

  @NonNull
  public final WidgetLabelSubtitle notFoundTitle;

  @NonNull
  public final WidgetLabelSubtitle searchTitle;

  private FragmentChooseProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetLabelSubtitle addProductButton, @NonNull EmptyStateTemplate contentState,
      @NonNull WidgetDividerHorizontal divider, @NonNull WidgetFieldSearch searchField,
      @NonNull AppCompatImageView notFoundImage, @NonNull ConstraintLayout addItemInfoLayout,
      @NonNull ConstraintLayout searchNotFoundLayout, @NonNull RecyclerView recyclerView,
      @NonNull WidgetLabelSubtitle searchDescription, @NonNull WidgetLabelSubtitle notFoundTitle,
      @NonNull WidgetLabelSubtitle searchTitle) {
    this.rootView = rootView;
    this.addProductButton = addProductButton;
    this.contentState = contentState;
    this.divider = divider;
    this.searchField = searchField;
    this.notFoundImage = notFoundImage;
    this.addItemInfoLayout = addItemInfoLayout;
    this.searchNotFoundLayout = searchNotFoundLayout;
    this.recyclerView = recyclerView;
    this.searchDescription = searchDescription;
    this.notFoundTitle = notFoundTitle;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseProductBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block below is left early it names
    // exactly the view that was not found.
    int id;
    // Labeled block used as a single exit for every failed lookup: each break skips the
    // constructor call and falls through to the exception, while a full pass returns from inside
    // the block.
    missingId: {
      // Lookups run in a fixed order and only the first missing id is reported; for example, if
      // both bt_add_product and recycler_view were absent, the message would name bt_add_product.
      id = R.id.bt_add_product;
      WidgetLabelSubtitle addProductButton = ViewBindings.findChildViewById(rootView, id);
      if (addProductButton == null) {
        break missingId;
      }

      id = R.id.content_state;
      // findChildViewById searches the root's descendants and returns null when nothing carries
      // the id. The cast to EmptyStateTemplate happens at this assignment, so a view of another
      // class throws ClassCastException instead of reaching the null check.
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.divider;
      WidgetDividerHorizontal divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_search;
      WidgetFieldSearch searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.iv_general_not_found;
      AppCompatImageView notFoundImage = ViewBindings.findChildViewById(rootView, id);
      if (notFoundImage == null) {
        break missingId;
      }

      id = R.id.ly_add_item_info;
      ConstraintLayout addItemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addItemInfoLayout == null) {
        break missingId;
      }

      id = R.id.ly_search_not_found;
      ConstraintLayout searchNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNotFoundLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_desc_search;
      WidgetLabelSubtitle searchDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchDescription == null) {
        break missingId;
      }

      id = R.id.tv_title_not_found;
      WidgetLabelSubtitle notFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (notFoundTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_search;
      WidgetLabelSubtitle searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new FragmentChooseProductBinding((ConstraintLayout) rootView, addProductButton,
          contentState, divider, searchField, notFoundImage, addItemInfoLayout,
          searchNotFoundLayout, recyclerView, searchDescription, notFoundTitle, searchTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/edit_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
