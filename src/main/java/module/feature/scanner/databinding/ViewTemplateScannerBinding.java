/*
 * Binds the scanner template layout. bind looks up the guideline, flash button, overlay, camera
 * preview and toolbar under a root view and wraps them in one object. inflate first inflates the
 * layout and then hands the new view to bind. The toolbar child is bound in turn through
 * ViewToolbarScannerBinding, so its four children must also be present. A missing child raises a
 * NullPointerException naming its resource.
 */
package module.feature.scanner.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.scanner.ids.ScannerControlIds;
import app.scanner.ids.ScannerViewIds;

import module.feature.scanner.overlay.ScannerOverlay;
import module.libraries.vision.camera.ScannerView;
import module.libraries.widget.fab.WidgetCircularButtonNeutral;

public final class ViewTemplateScannerBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final Guideline guideline;

    public final WidgetCircularButtonNeutral flashButton;

    public final ScannerOverlay overlay;

    public final ScannerView preview;

    public final ViewToolbarScannerBinding toolbar;

    private ViewTemplateScannerBinding(ConstraintLayout rootView,
            Guideline guideline, WidgetCircularButtonNeutral flashButton,
            ScannerOverlay overlay, ScannerView preview,
            ViewToolbarScannerBinding toolbar) {
        this.root = rootView;
        this.guideline = guideline;
        this.flashButton = flashButton;
        this.overlay = overlay;
        this.preview = preview;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ViewTemplateScannerBinding bind(View rootView) {
        // Look up each child view; the first missing one breaks out and is reported by its ID.
        int id;
        missingId: {
            id = ScannerControlIds.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ScannerControlIds.scanner_flash;
            WidgetCircularButtonNeutral flashButton =
                    (WidgetCircularButtonNeutral) ViewBindings.findChildViewById(rootView, id);
            if (flashButton == null) {
                break missingId;
            }

            id = ScannerControlIds.scanner_overlay;
            ScannerOverlay overlay = (ScannerOverlay) ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = ScannerControlIds.scanner_preview;
            ScannerView preview = (ScannerView) ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = ScannerControlIds.scanner_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar's own children are bound only after the toolbar view itself is found; a
            // child missing inside it throws from ViewToolbarScannerBinding.bind and names that
            // child's ID, not the toolbar's.
            ViewToolbarScannerBinding binding = ViewToolbarScannerBinding.bind(toolbar);

            // Reached only when all five lookups succeed; rootView is cast to ConstraintLayout, so
            // a root of another type throws ClassCastException here.
            return new ViewTemplateScannerBinding((ConstraintLayout) rootView, guideline,
                    flashButton, overlay, preview, binding);
        }
        // id still holds the last ID tried when the block was left. For example, with the
        // guideline and flash button found but no overlay, it is scanner_overlay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewTemplateScannerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToParent false lets the inflater build layout params
        // from parent while returning the inflated root rather than parent, which bind needs;
        // addView below requires a non-null parent.
        View view = inflater.inflate(ScannerViewIds.view_template_scanner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
