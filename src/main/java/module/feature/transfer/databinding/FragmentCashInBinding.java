/*
 * Binds the fragment_cash_in layout: a ConstraintLayout root and nine required descendants, among
 * them an input field, a RecyclerView, loading and empty-state templates and a toolbar. inflate
 * builds the tree, optionally adds it to a parent, then hands it to bind. bind fetches each child
 * by id, casts it to the field's type and packs all of them into an immutable instance. Lookups
 * run in a fixed order and stop at the first missing id, which is reported by resource name in a
 * NullPointerException.
 */
package module.feature.transfer.databinding;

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

import id.branero.mila.transfer.R;

import module.libraries.common.widget.MilaInputText;
import module.template.collection.state.EmptyStateTemplate;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentCashInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EmptyStateTemplate contentState;

  @NonNull
  public final View divider;

  @NonNull
  public final MilaInputText edittextPhone;

  /**
   * Bound from R.id.frame_form_container, so the field name does not follow the id.
   */
  @NonNull
  public final FrameLayout formContainer;

  @NonNull
  public final RecyclerView recyclerDenom;

  @NonNull
  public final ShimmerLoadingStateTemplate shimmerLoading;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCashInBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull EmptyStateTemplate contentState, @NonNull View divider,
      @NonNull MilaInputText edittextPhone, @NonNull FrameLayout formContainer,
      @NonNull RecyclerView recyclerDenom, @NonNull ShimmerLoadingStateTemplate shimmerLoading,
      @NonNull TextView textTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentState = contentState;
    this.divider = divider;
    this.edittextPhone = edittextPhone;
    this.formContainer = formContainer;
    this.recyclerDenom = recyclerDenom;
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
  public static FragmentCashInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. The parent still supplies layout
    // params, and the root is attached below only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_cash_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashInBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.appBar;
      // Each lookup's generic result takes the variable's type. If a view of another class sits
      // under this id, the assignment throws ClassCastException instead of breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edittext_phone;
      MilaInputText edittextPhone = ViewBindings.findChildViewById(rootView, id);
      if (edittextPhone == null) {
        break missingId;
      }

      id = R.id.frame_form_container;
      FrameLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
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

      // The root is cast only after all nine lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentCashInBinding((ConstraintLayout) rootView, appBar, contentState, divider,
          edittextPhone, formContainer, recyclerDenom, shimmerLoading, textTitle, toolbar);
    }
    // Example: if recycler_denom is absent, the five earlier lookups pass and the break leaves id
    // set to R.id.recycler_denom. The message then ends with that id's resource name, and
    // shimmer_loading, text_title and toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
