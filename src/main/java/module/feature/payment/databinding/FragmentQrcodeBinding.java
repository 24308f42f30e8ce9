/*
 * Binds the fragment_qrcode layout, a ConstraintLayout root with 25 named descendants: app bar and
 * toolbar, export and info icons, set and reset amount buttons, QR and logo images, amount and
 * merchant text, and three state views for progress, shimmer and empty content. inflate creates
 * the tree and bind resolves each child by id in alphabetical id order. Only when all 25 are found
 * does bind pass them to the private constructor in that same order. A failed lookup throws a
 * NullPointerException naming the first absent id.
 */
package module.feature.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.branero.mila.payment.R;

import module.libraries.widget.button.WidgetButtonGhost;
import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.identifier.WidgetIdentifierInformation;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.template.collection.state.EmptyStateTemplate;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * An image view, not a button class; click handling must be set on it directly.
   */
  @NonNull
  public final AppCompatImageView btExportQr;

  @NonNull
  public final AppCompatImageView btInfoQr;

  @NonNull
  public final WidgetButtonGhost buttonResetAmount;

  @NonNull
  public final WidgetButtonSolid buttonSetAmount;

  @NonNull
  public final ConstraintLayout consOtherPayment;

  @NonNull
  public final ConstraintLayout consQrContainer;

  /**
   * contentState, progressBar and shimmerLoading are all bound at once; bind changes no
   * visibility, so each one starts in whatever state the layout gives it.
   */
  @NonNull
  public final EmptyStateTemplate contentState;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final AppCompatImageView imageGpn;

  @NonNull
  public final AppCompatImageView imageQrcode;

  @NonNull
  public final AppCompatImageView imageQris;

  @NonNull
  public final AppCompatImageView imgArrowRight;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Declared as plain View, so any view type with the separator id passes the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ShimmerLoadingStateTemplate shimmerLoading;

  @NonNull
  public final AppCompatTextView textAmount;

  @NonNull
  public final WidgetLabelSubtitle textMerchantName;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * This is the androidx.appcompat Toolbar, a different widget from the framework
   * android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WidgetIdentifierInformation txtNewLabel;

  @NonNull
  public final WidgetLabelBodySmall txtNmid;

  @NonNull
  public final WidgetLabelSubtitle txtOtherPayment;

  @NonNull
  public final WidgetDividerHorizontal viewDividerToolbar;

  /**
   * Arguments must follow this parameter order exactly. Six parameters are AppCompatImageView and
   * four are ConstraintLayout, counting the root, so swapping two of the same type would still
   * compile and bind the wrong view.
   */
  private FragmentQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatImageView btExportQr, @NonNull AppCompatImageView btInfoQr,
      @NonNull WidgetButtonGhost buttonResetAmount, @NonNull WidgetButtonSolid buttonSetAmount,
      @NonNull ConstraintLayout consOtherPayment, @NonNull ConstraintLayout consQrContainer,
      @NonNull EmptyStateTemplate contentState, @NonNull ConstraintLayout headerContainer,
      @NonNull AppCompatImageView imageGpn, @NonNull AppCompatImageView imageQrcode,
      @NonNull AppCompatImageView imageQris, @NonNull AppCompatImageView imgArrowRight,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollContainer,
      @NonNull View separator, @NonNull ShimmerLoadingStateTemplate shimmerLoading,
      @NonNull AppCompatTextView textAmount, @NonNull WidgetLabelSubtitle textMerchantName,
      @NonNull AppCompatTextView textTitle, @NonNull Toolbar toolbar,
      @NonNull WidgetIdentifierInformation txtNewLabel, @NonNull WidgetLabelBodySmall txtNmid,
      @NonNull WidgetLabelSubtitle txtOtherPayment, @NonNull WidgetDividerHorizontal viewDividerToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btExportQr = btExportQr;
    this.btInfoQr = btInfoQr;
    this.buttonResetAmount = buttonResetAmount;
    this.buttonSetAmount = buttonSetAmount;
    this.consOtherPayment = consOtherPayment;
    this.consQrContainer = consQrContainer;
    this.contentState = contentState;
    this.headerContainer = headerContainer;
    this.imageGpn = imageGpn;
    this.imageQrcode = imageQrcode;
    this.imageQris = imageQris;
    this.imgArrowRight = imgArrowRight;
    this.progressBar = progressBar;
    this.scrollContainer = scrollContainer;
    this.separator = separator;
    this.shimmerLoading = shimmerLoading;
    this.textAmount = textAmount;
    this.textMerchantName = textMerchantName;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.txtNewLabel = txtNewLabel;
    this.txtNmid = txtNmid;
    this.txtOtherPayment = txtOtherPayment;
    this.viewDividerToolbar = viewDividerToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned unattached, and the caller is expected to add
    // it, for example by returning it from a fragment's view creation.
    View root = inflater.inflate(R.layout.fragment_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, from appbar to view_divider_toolbar. When several
      // ids are absent, only the first one in that order is reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bt_export_qr;
      // Each lookup searches the tree again from rootView, so one bind does 25 searches; binding a
      // root once and keeping the result avoids repeating that work.
      AppCompatImageView btExportQr = ViewBindings.findChildViewById(rootView, id);
      if (btExportQr == null) {
        break missingId;
      }

      id = R.id.bt_info_qr;
      AppCompatImageView btInfoQr = ViewBindings.findChildViewById(rootView, id);
      if (btInfoQr == null) {
        break missingId;
      }

      id = R.id.button_reset_amount;
      WidgetButtonGhost buttonResetAmount = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetAmount == null) {
        break missingId;
      }

      id = R.id.button_set_amount;
      WidgetButtonSolid buttonSetAmount = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetAmount == null) {
        break missingId;
      }

      id = R.id.cons_other_payment;
      ConstraintLayout consOtherPayment = ViewBindings.findChildViewById(rootView, id);
      if (consOtherPayment == null) {
        break missingId;
      }

      id = R.id.cons_qr_container;
      ConstraintLayout consQrContainer = ViewBindings.findChildViewById(rootView, id);
      if (consQrContainer == null) {
        break missingId;
      }

      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.image_gpn;
      AppCompatImageView imageGpn = ViewBindings.findChildViewById(rootView, id);
      if (imageGpn == null) {
        break missingId;
      }

      id = R.id.image_qrcode;
      AppCompatImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = R.id.image_qris;
      AppCompatImageView imageQris = ViewBindings.findChildViewById(rootView, id);
      if (imageQris == null) {
        break missingId;
      }

      id = R.id.img_arrow_right;
      AppCompatImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      // Any view type is accepted here, matching the field's plain View type.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      ShimmerLoadingStateTemplate shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.text_amount;
      AppCompatTextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_merchant_name;
      WidgetLabelSubtitle textMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (textMerchantName == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_new_label;
      WidgetIdentifierInformation txtNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtNewLabel == null) {
        break missingId;
      }

      id = R.id.txt_nmid;
      WidgetLabelBodySmall txtNmid = ViewBindings.findChildViewById(rootView, id);
      if (txtNmid == null) {
        break missingId;
      }

      id = R.id.txt_other_payment;
      WidgetLabelSubtitle txtOtherPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherPayment == null) {
        break missingId;
      }

      id = R.id.view_divider_toolbar;
      WidgetDividerHorizontal viewDividerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerToolbar == null) {
        break missingId;
      }

      // Reaching this line means all 25 locals are non-null, which makes the @NonNull annotations
      // on the fields true for every binding this class builds.
      return new FragmentQrcodeBinding((ConstraintLayout) rootView, appbar, btExportQr, btInfoQr,
          buttonResetAmount, buttonSetAmount, consOtherPayment, consQrContainer, contentState,
          headerContainer, imageGpn, imageQrcode, imageQris, imgArrowRight, progressBar,
          scrollContainer, separator, shimmerLoading, textAmount, textMerchantName, textTitle,
          toolbar, txtNewLabel, txtNmid, txtOtherPayment, viewDividerToolbar);
    }
    // If button_set_amount were absent, the four earlier lookups would pass and id would stop at
    // R.id.button_set_amount, so that name is reported even when later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
