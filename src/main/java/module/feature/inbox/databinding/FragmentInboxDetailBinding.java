/*
 * Binds the inbox detail layout, fragment_inbox_detail, whose root is a FrameLayout, to sixteen
 * typed views: the root plus fifteen children. Among the children are content containers, loading
 * and empty state templates, dividers, a banner image, several text labels and an action button.
 * Both inflate overloads inflate the layout and feed its root to bind. bind runs fifteen id
 * lookups in a fixed order and constructs the binding only when every one succeeds. The first
 * lookup that returns null stops the sequence and is reported by name in a NullPointerException.
 */
package module.feature.inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.inbox.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.template.collection.state.EmptyStateTemplate;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentInboxDetailBinding implements ViewBinding {
  /**
   * Root FrameLayout returned by getRoot; every other field is a descendant of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The action control is a WidgetButtonSolid in this layout, so a view of another type under
   * btn_action fails with ClassCastException during bind.
   */
  @NonNull
  public final WidgetButtonSolid btnAction;

  @NonNull
  public final ConstraintLayout constPeriodeContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ShimmerLoadingStateTemplate contentState;

  /**
   * Typed as plain View, so any kind of view carrying divider_content satisfies the lookup.
   */
  @NonNull
  public final View dividerContent;

  @NonNull
  public final WidgetDividerHorizontal dividerPeriode;

  /**
   * Found by id among the root's descendants, so it is a different FrameLayout from rootView even
   * though the two share a type.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imgBanner;

  /**
   * Shares the id name state with the list layout's empty-state view; the two names resolve within
   * their own layouts.
   */
  @NonNull
  public final EmptyStateTemplate state;

  @NonNull
  public final WidgetLabelBodySmall txtBody;

  @NonNull
  public final WidgetLabelBodySmall txtDescription;

  @NonNull
  public final WidgetLabelBodySmall txtPeriodeDate;

  @NonNull
  public final WidgetLabelBodySmall txtPeriodeLabel;

  @NonNull
  public final WidgetLabelBodySmall txtPublishedDate;

  @NonNull
  public final WidgetLabelSubtitle txtTitle;

  /**
   * Private; the sixteen arguments arrive from bind in the same order as the fields, the root
   * first.
   */
  private FragmentInboxDetailBinding(@NonNull FrameLayout rootView,
      @NonNull WidgetButtonSolid btnAction, @NonNull ConstraintLayout constPeriodeContainer,
      @NonNull ConstraintLayout contentContainer,
      @NonNull ShimmerLoadingStateTemplate contentState, @NonNull View dividerContent,
      @NonNull WidgetDividerHorizontal dividerPeriode, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView imgBanner, @NonNull EmptyStateTemplate state,
      @NonNull WidgetLabelBodySmall txtBody, @NonNull WidgetLabelBodySmall txtDescription,
      @NonNull WidgetLabelBodySmall txtPeriodeDate,
      @NonNull WidgetLabelBodySmall txtPeriodeLabel,
      @NonNull WidgetLabelBodySmall txtPublishedDate, @NonNull WidgetLabelSubtitle txtTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.constPeriodeContainer = constPeriodeContainer;
    this.contentContainer = contentContainer;
    this.contentState = contentState;
    this.dividerContent = dividerContent;
    this.dividerPeriode = dividerPeriode;
    this.frameLayout = frameLayout;
    this.imgBanner = imgBanner;
    this.state = state;
    this.txtBody = txtBody;
    this.txtDescription = txtDescription;
    this.txtPeriodeDate = txtPeriodeDate;
    this.txtPeriodeLabel = txtPeriodeLabel;
    this.txtPublishedDate = txtPublishedDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is not attached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root is bound before any attaching; if the flag is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_inbox_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Fifteen lookups in field order; with a layout missing both img_banner and txt_title, the
    // exception names img_banner because it is checked first.
    missingId: {
      id = R.id.btn_action;
      // Each assignment casts the found view to the declared type, so a wrong view type under a
      // correct id throws ClassCastException rather than reaching the break.
      WidgetButtonSolid btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.const_periode_container;
      ConstraintLayout constPeriodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (constPeriodeContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_state;
      // Loading-state template looked up by content_state; it is a different id from the
      // empty-state view fetched under state below.
      ShimmerLoadingStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.divider_content;
      View dividerContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerContent == null) {
        break missingId;
      }

      id = R.id.divider_periode;
      WidgetDividerHorizontal dividerPeriode = ViewBindings.findChildViewById(rootView, id);
      if (dividerPeriode == null) {
        break missingId;
      }

      // This id is written in camel case unlike the others, so the exception for it would read
      // id/frameLayout.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_banner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.state;
      EmptyStateTemplate state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.txt_body;
      WidgetLabelBodySmall txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_description;
      WidgetLabelBodySmall txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_periode_date;
      WidgetLabelBodySmall txtPeriodeDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodeDate == null) {
        break missingId;
      }

      id = R.id.txt_periode_label;
      WidgetLabelBodySmall txtPeriodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodeLabel == null) {
        break missingId;
      }

      id = R.id.txt_published_date;
      WidgetLabelBodySmall txtPublishedDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPublishedDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      WidgetLabelSubtitle txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentInboxDetailBinding((FrameLayout) rootView, btnAction,
          constPeriodeContainer, contentContainer, contentState, dividerContent, dividerPeriode,
          frameLayout, imgBanner, state, txtBody, txtDescription, txtPeriodeDate, txtPeriodeLabel,
          txtPublishedDate, txtTitle);
    }
    // id still holds the failed lookup, turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
