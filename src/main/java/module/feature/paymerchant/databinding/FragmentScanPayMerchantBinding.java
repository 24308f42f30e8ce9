/*
 * Binds the QR scan screen for merchant payment: a camera preview, an overlay drawn above it and a
 * circular flash button, under a ConstraintLayout root. Inflate always goes through bind. Bind
 * resolves the three ids and returns the binding only if all exist, else throws naming the absent
 * one. Only the three-argument inflate exists here, so callers must pass a parent argument, which
 * may be null.
 */
package module.feature.paymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.paymerchant.R;

import module.feature.paymerchant.ui.scanqr.MilaScannerOverlay;
import module.libraries.vision.camera.ScannerView;
import module.libraries.widget.fab.WidgetCircularButtonNeutral;

public final class FragmentScanPayMerchantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id scanner_flash via bind's local flashButton.
   */
  @NonNull
  public final WidgetCircularButtonNeutral scannerFlash;

  /**
   * Typed as MilaScannerOverlay, a class from the paymerchant scan package, so the layout must
   * declare that exact class.
   */
  @NonNull
  public final MilaScannerOverlay scannerOverlay;

  @NonNull
  public final ScannerView scannerPreview;

  private FragmentScanPayMerchantBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetCircularButtonNeutral flashButton,
      @NonNull MilaScannerOverlay scannerOverlay, @NonNull ScannerView scannerPreview) {
    this.rootView = rootView;
    this.scannerFlash = flashButton;
    this.scannerOverlay = scannerOverlay;
    this.scannerPreview = scannerPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanPayMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent. Attaching is a separate step, and it needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.fragment_scan_pay_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanPayMerchantBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order flash, overlay, preview. With the overlay and preview both absent, the
    // error names scanner_overlay.
    missingId: {
      id = R.id.scanner_flash;
      WidgetCircularButtonNeutral flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.scanner_overlay;
      MilaScannerOverlay scannerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scannerOverlay == null) {
        break missingId;
      }

      id = R.id.scanner_preview;
      ScannerView scannerPreview = ViewBindings.findChildViewById(rootView, id);
      if (scannerPreview == null) {
        break missingId;
      }

      // The constructor takes flashButton first, which matches both the lookup order and the field
      // order.
      return new FragmentScanPayMerchantBinding((ConstraintLayout) rootView, flashButton,
          scannerOverlay, scannerPreview);
    }
    // Only reached via break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
