/*
 * Binds the fragment_telco layout: a ConstraintLayout root with an app bar, a toolbar and two
 * title views, a TabLayout, a phoneInput field in a form container, the recyclerAirtime and
 * recyclerPackage lists, a layoutComingSoon panel with illustration and message, a progress bar,
 * and loading and empty state templates. bind looks up fifteen children by id in order and stops
 * at the first missing one with a NullPointerException naming it. contentLayout is not looked up
 * but taken from the root itself. The private constructor then stores every reference in the
 * public final fields.
 */
package module.feature.ppob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import id.branero.mila.ppob.R;

import module.libraries.common.widget.MilaInputText;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.template.collection.state.EmptyStateTemplate;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentTelcoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the root view itself, the same object getRoot() returns, not a nested layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EmptyStateTemplate contentState;

  /**
   * Named phoneInput, but filled from the view whose id is edittext_phone.
   */
  @NonNull
  public final MilaInputText phoneInput;

  @NonNull
  public final FrameLayout frameFormContainer;

  @NonNull
  public final AppCompatImageView imageIllustration;

  /**
   * Unlike contentLayout, this ConstraintLayout is a real child found by its own id.
   */
  @NonNull
  public final ConstraintLayout layoutComingSoon;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerAirtime;

  @NonNull
  public final RecyclerView recyclerPackage;

  @NonNull
  public final ShimmerLoadingStateTemplate shimmerLoading;

  @NonNull
  public final TabLayout tabMenu;

  @NonNull
  public final WidgetLabelBodySmall textMessage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentTelcoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout contentLayout, @NonNull EmptyStateTemplate contentState,
      @NonNull MilaInputText edittextPhone, @NonNull FrameLayout frameFormContainer,
      @NonNull AppCompatImageView imageIllustration,
      @NonNull ConstraintLayout layoutComingSoon, @NonNull ContentLoadingProgressBar loadingView,
      @NonNull RecyclerView recyclerAirtime, @NonNull RecyclerView recyclerPackage,
      @NonNull ShimmerLoadingStateTemplate shimmerLoading, @NonNull TabLayout tabMenu,
      @NonNull WidgetLabelBodySmall textMessage, @NonNull TextView textTitle,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvTitle) {
    // Assigns without checks; the non-null guarantee comes from bind, the only caller.
    // contentLayout and rootView end up holding the same reference.
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.contentState = contentState;
    this.phoneInput = edittextPhone;
    this.frameFormContainer = frameFormContainer;
    this.imageIllustration = imageIllustration;
    this.layoutComingSoon = layoutComingSoon;
    this.loadingView = loadingView;
    this.recyclerAirtime = recyclerAirtime;
    this.recyclerPackage = recyclerPackage;
    this.shimmerLoading = shimmerLoading;
    this.tabMenu = tabMenu;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelcoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching is left to addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_telco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelcoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null breaks out past the return, so later lookups are skipped and id keeps the failed
    // one. If recycler_airtime and tv_title are both absent, recycler_airtime comes first and is
    // the one reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot be missing. A root that is not a ConstraintLayout
      // throws ClassCastException here, right after appBar is found and before any later lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.edittext_phone;
      MilaInputText edittextPhone = ViewBindings.findChildViewById(rootView, id);
      if (edittextPhone == null) {
        break missingId;
      }

      id = R.id.frame_form_container;
      FrameLayout frameFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameFormContainer == null) {
        break missingId;
      }

      id = R.id.image_illustration;
      AppCompatImageView imageIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = R.id.layout_coming_soon;
      ConstraintLayout layoutComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (layoutComingSoon == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Typed lookups fail with a ClassCastException at assignment when the id belongs to a view
      // of another class, rather than producing the missing-view error.
      ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_airtime;
      RecyclerView recyclerAirtime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAirtime == null) {
        break missingId;
      }

      id = R.id.recycler_package;
      RecyclerView recyclerPackage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPackage == null) {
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

      id = R.id.text_message;
      WidgetLabelBodySmall textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root appears twice in the arguments: once cast for rootView and once as contentLayout.
      return new FragmentTelcoBinding((ConstraintLayout) rootView, appBar, contentLayout,
          contentState, edittextPhone, frameFormContainer, imageIllustration, layoutComingSoon,
          loadingView, recyclerAirtime, recyclerPackage, shimmerLoading, tabMenu, textMessage,
          textTitle, toolbar, tvTitle);
    }
    // getResourceName converts the failed id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
