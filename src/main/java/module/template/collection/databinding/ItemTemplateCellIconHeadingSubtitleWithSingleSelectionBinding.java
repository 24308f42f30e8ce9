/*
 * Binds a layout made of a single ContentIconHeadingSubtitleWithSingleSelection view that serves
 * as the root. inflate builds it without attaching, adds it to parent on request, and bind wraps
 * it directly with no child lookups.
 */
package module.template.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import module.libraries.widget.component.ui.content.ContentIconHeadingSubtitleWithSingleSelection;

import resources.AppLayout;

public final class ItemTemplateCellIconHeadingSubtitleWithSingleSelectionBinding implements ViewBinding {
    private final ContentIconHeadingSubtitleWithSingleSelection root;

    private ItemTemplateCellIconHeadingSubtitleWithSingleSelectionBinding(ContentIconHeadingSubtitleWithSingleSelection root) {
        this.root = root;
    }

    /**
     * Only null is checked. A non-null view of another class reaches the cast and throws
     * ClassCastException instead of this NullPointerException.
     */
    public static ItemTemplateCellIconHeadingSubtitleWithSingleSelectionBinding bind(View rootView) {
        if (rootView != null) {
            return new ItemTemplateCellIconHeadingSubtitleWithSingleSelectionBinding((ContentIconHeadingSubtitleWithSingleSelection) rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    public static ItemTemplateCellIconHeadingSubtitleWithSingleSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the single-selection view rather than parent, which the cast
        // in bind depends on; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(AppLayout.item_template_cell_icon_heading_subtitle_with_single_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ContentIconHeadingSubtitleWithSingleSelection getRoot() {
        return this.root;
    }
}
