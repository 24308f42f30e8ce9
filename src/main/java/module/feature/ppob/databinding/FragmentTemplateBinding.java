/*
 * Inflates or wraps the fragment_template layout and exposes its ten named child views as public
 * final fields, next to the ConstraintLayout root. Both inflate overloads pass the view to bind,
 * which looks up each child by id in a fixed order inside a labeled block. The first lookup that
 * returns null breaks out, and the id still held at that point becomes the resource name in a
 * NullPointerException. The private constructor runs only when every lookup succeeds, so a
 * returned binding never holds a null field.
 */
package module.feature.ppob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.branero.mila.ppob.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.template.collection.state.EmptyStateTemplate;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentTemplateBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to ConstraintLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final WidgetButtonSolid buttonNext;

  @NonNull
  public final ConstraintLayout constraintButtonContainer;

  @NonNull
  public final EmptyStateTemplate contentState;

  @NonNull
  public final NestedScrollView nestedScrollViewRecycler;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ShimmerLoadingStateTemplate shimmerLoading;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewDividerBottomBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentTemplateBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
      @NonNull WidgetButtonSolid buttonNext,
      @NonNull ConstraintLayout constraintButtonContainer,
      @NonNull EmptyStateTemplate contentState,
      @NonNull NestedScrollView nestedScrollViewRecycler, @NonNull RecyclerView recycler,
      @NonNull ShimmerLoadingStateTemplate shimmerLoading, @NonNull TextView textTitle,
      @NonNull Toolbar toolbar, @NonNull View viewDividerBottomBar) {
    this.root = root;
    this.appBar = appBar;
    this.buttonNext = buttonNext;
    this.constraintButtonContainer = constraintButtonContainer;
    this.contentState = contentState;
    this.nestedScrollViewRecycler = nestedScrollViewRecycler;
    this.recycler = recycler;
    this.shimmerLoading = shimmerLoading;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.viewDividerBottomBar = viewDividerBottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes have no parent to build LayoutParams
    // from and are dropped, and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent is used only to build the root's
    // LayoutParams; attachment, when asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_template, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the first view found missing in the
    // order below.
    int id;
    // Labeled block used as a forward jump: any break skips the constructor call and lands on the
    // error path after the block.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the descendants of rootView, not rootView itself; the
      // assignment casts the result, so a view with this id but another class throws
      // ClassCastException instead of taking the missing-id path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_next;
      WidgetButtonSolid buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.constraint_button_container;
      ConstraintLayout constraintButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintButtonContainer == null) {
        break missingId;
      }

      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewRecycler;
      NestedScrollView nestedScrollViewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewRecycler == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      id = R.id.view_divider_bottom_bar;
      View viewDividerBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottomBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new FragmentTemplateBinding((ConstraintLayout) rootView, appBar, buttonNext,
          constraintButtonContainer, contentState, nestedScrollViewRecycler, recycler,
          shimmerLoading, textTitle, toolbar, viewDividerBottomBar);
    }
    // getResourceName gives the package:type/entry form, so a missing toolbar produces a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout without a required view fail at bind time rather than later, at
    // first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
