/*
 * Binds a layout whose single view, a ContentIconHeadingSubtitleWithChevron, is the root. inflate
 * creates it detached, optionally adds it to parent, and passes it to bind.
 */
package module.template.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import module.libraries.widget.component.ui.content.ContentIconHeadingSubtitleWithChevron;

import resources.AppLayout;

public final class ItemTemplateCellIconHeadingSubtitleWithChevronBinding implements ViewBinding {
    private final ContentIconHeadingSubtitleWithChevron root;

    private ItemTemplateCellIconHeadingSubtitleWithChevronBinding(ContentIconHeadingSubtitleWithChevron root) {
        this.root = root;
    }

    /**
     * Checks only for null before casting. A view of the wrong class therefore fails with
     * ClassCastException, not with this NullPointerException.
     */
    public static ItemTemplateCellIconHeadingSubtitleWithChevronBinding bind(View rootView) {
        if (rootView != null) {
            return new ItemTemplateCellIconHeadingSubtitleWithChevronBinding((ContentIconHeadingSubtitleWithChevron) rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    public static ItemTemplateCellIconHeadingSubtitleWithChevronBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the chevron view itself for bind; attaching,
        // when requested, is done separately so it happens once.
        View root = inflater.inflate(AppLayout.item_template_cell_icon_heading_subtitle_with_chevron, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ContentIconHeadingSubtitleWithChevron getRoot() {
        return this.root;
    }
}
