/*
 * Binds the fragment_electricity layout: a ConstraintLayout root holding an app bar with toolbar
 * and title, a TabLayout, a customerIdInput field, the recyclerDenom list, loading and empty state
 * templates, and a bottom button bar with dividers. inflate builds the view tree and hands it to
 * bind. bind looks up thirteen children in a fixed order and either constructs the binding with
 * all of them or throws, naming the first one missing. Callers then reach views through the public
 * final fields and reach the root through getRoot.
 */
package module.feature.ppob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import id.branero.mila.ppob.R;

import module.libraries.common.widget.MilaInputText;
import module.libraries.widget.button.WidgetButtonSolid;
import module.template.collection.state.EmptyStateTemplate;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentElectricityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final WidgetButtonSolid buttonNext;

  @NonNull
  public final EmptyStateTemplate contentState;

  @NonNull
  public final View divider;

  /**
   * Named customerIdInput, but filled from the view whose id is edittext_id_customer, so a search
   * of the layout for the field name will not find it.
   */
  @NonNull
  public final MilaInputText customerIdInput;

  @NonNull
  public final LinearLayout linearButtonContainer;

  @NonNull
  public final LinearLayout linearFormContainer;

  @NonNull
  public final RecyclerView recyclerDenom;

  @NonNull
  public final ShimmerLoadingStateTemplate shimmerLoading;

  @NonNull
  public final TabLayout tabMenu;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewDividerBottomBar;

  /**
   * Stores the references without checks; the non-null contract holds only because bind calls this
   * after every lookup has succeeded.
   */
  private FragmentElectricityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull WidgetButtonSolid buttonNext,
      @NonNull EmptyStateTemplate contentState, @NonNull View divider,
      @NonNull MilaInputText edittextIdCustomer, @NonNull LinearLayout linearButtonContainer,
      @NonNull LinearLayout linearFormContainer, @NonNull RecyclerView recyclerDenom,
      @NonNull ShimmerLoadingStateTemplate shimmerLoading, @NonNull TabLayout tabMenu,
      @NonNull TextView textTitle, @NonNull Toolbar toolbar,
      @NonNull View viewDividerBottomBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonNext = buttonNext;
    this.contentState = contentState;
    this.divider = divider;
    this.customerIdInput = edittextIdCustomer;
    this.linearButtonContainer = linearButtonContainer;
    this.linearFormContainer = linearFormContainer;
    this.recyclerDenom = recyclerDenom;
    this.shimmerLoading = shimmerLoading;
    this.tabMenu = tabMenu;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.viewDividerBottomBar = viewDividerBottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElectricityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElectricityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params during inflation. Attaching is left to the
    // explicit addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_electricity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElectricityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the code after this block, and the return inside is the
    // block's only normal exit. Lookups run in the order written: if text_title and toolbar are
    // both absent, text_title is checked first and is the one reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_next;
      WidgetButtonSolid buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      // Typed as a plain View, so any widget with this id passes. For the typed lookups, a view of
      // the wrong class fails with a ClassCastException at the assignment rather than with the
      // missing-view error.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edittext_id_customer;
      MilaInputText edittextIdCustomer = ViewBindings.findChildViewById(rootView, id);
      if (edittextIdCustomer == null) {
        break missingId;
      }

      id = R.id.linear_button_container;
      LinearLayout linearButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearButtonContainer == null) {
        break missingId;
      }

      id = R.id.linear_form_container;
      LinearLayout linearFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearFormContainer == null) {
        break missingId;
      }

      id = R.id.recycler_denom;
      RecyclerView recyclerDenom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDenom == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      ShimmerLoadingStateTemplate shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      TabLayout tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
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

      id = R.id.view_divider_bottom_bar;
      View viewDividerBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottomBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Arguments follow the
      // constructor's parameter order, so edittextIdCustomer lands in customerIdInput.
      return new FragmentElectricityBinding((ConstraintLayout) rootView, appBar, buttonNext,
          contentState, divider, edittextIdCustomer, linearButtonContainer, linearFormContainer,
          recyclerDenom, shimmerLoading, tabMenu, textTitle, toolbar, viewDividerBottomBar);
    }
    // getResourceName turns the int id into its package:type/name form, so the message carries the
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
