/*
 * Binds the fragment_ppob layout, whose ConstraintLayout root holds an app bar with toolbar, a
 * deposit balance frame with label and value, a warning widget, the vpPromoCatalog ViewPager2 with
 * its page indicator, a nested scroll container with a catalog list, and loading and empty state
 * templates. bind resolves fifteen child views by id in a fixed order. It stops at the first one
 * absent and throws, naming it. When all are found, bind passes them and the root to the private
 * constructor. inflate only creates the view tree and defers to bind.
 */
package module.feature.ppob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import id.branero.mila.ppob.R;

import module.libraries.widget.indicator.WidgetIndicatorPage;
import module.libraries.widget.info.WidgetInfoWarning;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.template.collection.state.EmptyStateTemplate;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentPpobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EmptyStateTemplate contentState;

  @NonNull
  public final FrameLayout frameBalanceContainer;

  /**
   * Uses the id imageView4 as it stands in the layout.
   */
  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final WidgetIndicatorPage indicatorCorousel;

  @NonNull
  public final WidgetInfoWarning infoWarning;

  @NonNull
  public final LinearLayout linCatalogContainer;

  @NonNull
  public final NestedScrollView nsvPpobContainer;

  @NonNull
  public final RecyclerView recyclerPpob;

  /**
   * Not a separate child: bind fills it with the same object as rootView, so rootConstraint and
   * getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final ShimmerLoadingStateTemplate shimmerLoading;

  @NonNull
  public final WidgetLabelSubtitle textDepositBalance;

  @NonNull
  public final AppCompatTextView textDepositBalanceLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final ViewPager2 vpPromoCatalog;

  /**
   * Receives the root twice, first as rootView and again as rootConstraint, and both fields end up
   * holding that one reference.
   */
  private FragmentPpobBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull EmptyStateTemplate contentState, @NonNull FrameLayout frameBalanceContainer,
      @NonNull AppCompatImageView imageView4, @NonNull WidgetIndicatorPage indicatorCorousel,
      @NonNull WidgetInfoWarning infoWarning, @NonNull LinearLayout linCatalogContainer,
      @NonNull NestedScrollView nsvPpobContainer, @NonNull RecyclerView recyclerPpob,
      @NonNull ConstraintLayout rootConstraint,
      @NonNull ShimmerLoadingStateTemplate shimmerLoading,
      @NonNull WidgetLabelSubtitle textDepositBalance,
      @NonNull AppCompatTextView textDepositBalanceLabel, @NonNull Toolbar toolbar,
      @NonNull View viewDivider1, @NonNull ViewPager2 vpPromoCatalog) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentState = contentState;
    this.frameBalanceContainer = frameBalanceContainer;
    this.imageView4 = imageView4;
    this.indicatorCorousel = indicatorCorousel;
    this.infoWarning = infoWarning;
    this.linCatalogContainer = linCatalogContainer;
    this.nsvPpobContainer = nsvPpobContainer;
    this.recyclerPpob = recyclerPpob;
    this.rootConstraint = rootConstraint;
    this.shimmerLoading = shimmerLoading;
    this.textDepositBalance = textDepositBalance;
    this.textDepositBalanceLabel = textDepositBalanceLabel;
    this.toolbar = toolbar;
    this.viewDivider1 = viewDivider1;
    this.vpPromoCatalog = vpPromoCatalog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPpobBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPpobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false takes layout params from parent without
    // adding the view. The addView that follows attaches it only on request and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.fragment_ppob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPpobBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result breaks to the code after this block, skipping all later lookups. If, say,
    // info_warning and toolbar are both missing, info_warning comes first in the sequence and is
    // the one named in the exception.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.frame_balance_container;
      FrameLayout frameBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameBalanceContainer == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.indicator_corousel;
      WidgetIndicatorPage indicatorCorousel = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCorousel == null) {
        break missingId;
      }

      id = R.id.info_warning;
      WidgetInfoWarning infoWarning = ViewBindings.findChildViewById(rootView, id);
      if (infoWarning == null) {
        break missingId;
      }

      id = R.id.lin_catalog_container;
      LinearLayout linCatalogContainer = ViewBindings.findChildViewById(rootView, id);
      if (linCatalogContainer == null) {
        break missingId;
      }

      id = R.id.nsv_ppob_container;
      NestedScrollView nsvPpobContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvPpobContainer == null) {
        break missingId;
      }

      id = R.id.recycler_ppob;
      RecyclerView recyclerPpob = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPpob == null) {
        break missingId;
      }

      // Casts the root instead of looking it up, so this entry can never be missing. Because the
      // cast sits mid-sequence, a root that is not a ConstraintLayout throws ClassCastException
      // after the first nine lookups pass and before shimmer_loading is checked.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.shimmer_loading;
      ShimmerLoadingStateTemplate shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.text_deposit_balance;
      // Typed lookups like this one fail with a ClassCastException at assignment if the view under
      // the id is of another class, not with the missing-view error.
      WidgetLabelSubtitle textDepositBalance = ViewBindings.findChildViewById(rootView, id);
      if (textDepositBalance == null) {
        break missingId;
      }

      id = R.id.text_deposit_balance_label;
      AppCompatTextView textDepositBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDepositBalanceLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.vp_promo_catalog;
      ViewPager2 vpPromoCatalog = ViewBindings.findChildViewById(rootView, id);
      if (vpPromoCatalog == null) {
        break missingId;
      }

      // The same ConstraintLayout fills both the root slot and the rootConstraint slot.
      return new FragmentPpobBinding(rootConstraint, appbar, contentState, frameBalanceContainer,
          imageView4, indicatorCorousel, infoWarning, linCatalogContainer, nsvPpobContainer,
          recyclerPpob, rootConstraint, shimmerLoading, textDepositBalance, textDepositBalanceLabel,
          toolbar, viewDivider1, vpPromoCatalog);
    }
    // Only reached after a break, with id naming the lookup that failed; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
