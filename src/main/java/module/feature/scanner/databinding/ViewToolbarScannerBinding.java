/*
 * Binds the scanner toolbar. bind finds the close, gallery and camera-switch image views and the
 * title label beneath a root view and keeps them with that root. With no inflate method, it works
 * on an already inflated view, as ViewTemplateScannerBinding does with its toolbar child. The
 * lookups run in a fixed order and stop at the first absent view.
 */
package module.feature.scanner.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.scanner.ids.ScannerControlIds;

import module.libraries.widget.label.WidgetLabelTitle;

public final class ViewToolbarScannerBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView closeSheetButton;

    public final AppCompatImageView openGalleryButton;

    public final AppCompatImageView switchCameraButton;

    public final WidgetLabelTitle title;

    private ViewToolbarScannerBinding(ConstraintLayout rootView,
            AppCompatImageView closeSheetButton,
            AppCompatImageView openGalleryButton,
            AppCompatImageView switchCameraButton, WidgetLabelTitle title) {
        this.root = rootView;
        this.closeSheetButton = closeSheetButton;
        this.openGalleryButton = openGalleryButton;
        this.switchCameraButton = switchCameraButton;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout whose hierarchy holds all four IDs, each
     * resolved through ViewBindings.findChildViewById against rootView.
     */
    public static ViewToolbarScannerBinding bind(View rootView) {
        // Look up each child view; the first missing one breaks out and is reported by its ID.
        int id;
        missingId: {
            id = ScannerControlIds.close_sheet;
            AppCompatImageView closeSheetButton =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeSheetButton == null) {
                break missingId;
            }

            id = ScannerControlIds.open_gallery;
            AppCompatImageView openGalleryButton =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (openGalleryButton == null) {
                break missingId;
            }

            id = ScannerControlIds.switch_camera;
            AppCompatImageView switchCameraButton =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (switchCameraButton == null) {
                break missingId;
            }

            id = ScannerControlIds.title_page;
            WidgetLabelTitle title = (WidgetLabelTitle) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only once the title check passes; casting the root to ConstraintLayout
            // throws ClassCastException for any other view type.
            return new ViewToolbarScannerBinding((ConstraintLayout) rootView, closeSheetButton,
                    openGalleryButton, switchCameraButton, title);
        }
        // id holds the ID of the first view not found, so if only the gallery button is absent the
        // message names open_gallery; getResourceName throws NotFoundException if the resources do
        // not know that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
