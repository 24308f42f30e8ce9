/*
 * Binds the fragment_sub_menu layout: a ConstraintLayout root with an app bar, a toolbar and
 * title, a search field inside its container, the recyclerSubMenu list, and loading and empty
 * state templates. bind looks up eight children in turn and reaches the private constructor only
 * once all are non-null. Otherwise it throws a NullPointerException naming the first missing id.
 * Both inflate methods end in bind, so every binding in use has passed those checks.
 */
package module.feature.ppob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.branero.mila.ppob.R;

import module.libraries.widget.field.WidgetFieldSearch;
import module.template.collection.state.EmptyStateTemplate;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentSubMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EmptyStateTemplate contentState;

  @NonNull
  public final WidgetFieldSearch etSearch;

  @NonNull
  public final FrameLayout flSearchContainer;

  @NonNull
  public final RecyclerView recyclerSubMenu;

  @NonNull
  public final ShimmerLoadingStateTemplate shimmerLoading;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns without checks; the non-null guarantee comes from bind, the only caller.
   */
  private FragmentSubMenuBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull EmptyStateTemplate contentState, @NonNull WidgetFieldSearch etSearch,
      @NonNull FrameLayout flSearchContainer, @NonNull RecyclerView recyclerSubMenu,
      @NonNull ShimmerLoadingStateTemplate shimmerLoading, @NonNull TextView textTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentState = contentState;
    this.etSearch = etSearch;
    this.flSearchContainer = flSearchContainer;
    this.recyclerSubMenu = recyclerSubMenu;
    this.shimmerLoading = shimmerLoading;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params here. Attaching happens through addView, so a true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks straight past the return, leaving id set to that view. For example,
    // if et_search is absent, the remaining five lookups never run and et_search is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.et_search;
      WidgetFieldSearch etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Declared as FrameLayout; a view of another class under this id fails with a
      // ClassCastException at this assignment, not with the missing-view message.
      id = R.id.fl_search_container;
      FrameLayout flSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSearchContainer == null) {
        break missingId;
      }

      id = R.id.recycler_sub_menu;
      RecyclerView recyclerSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubMenu == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      ShimmerLoadingStateTemplate shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentSubMenuBinding((ConstraintLayout) rootView, appBar, contentState, etSearch,
          flSearchContainer, recyclerSubMenu, shimmerLoading, textTitle, toolbar);
    }
    // getResourceName renders the failed id as package:type/name, so the message names the view
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
