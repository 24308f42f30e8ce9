/*
 * Binds a layout made of one ContentIconHeadingSubtitleWithLinkButton view used as the root.
 * inflate builds it detached, attaches it to parent only on request, and then calls bind.
 */
package module.template.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import module.libraries.widget.component.ui.content.ContentIconHeadingSubtitleWithLinkButton;

import resources.AppLayout;

public final class ItemTemplateCellIconHeadingSubtitleWithLinkButtonBinding implements ViewBinding {
    private final ContentIconHeadingSubtitleWithLinkButton root;

    private ItemTemplateCellIconHeadingSubtitleWithLinkButtonBinding(ContentIconHeadingSubtitleWithLinkButton root) {
        this.root = root;
    }

    /**
     * Guards against null only; the unchecked cast throws ClassCastException for any other view
     * type.
     */
    public static ItemTemplateCellIconHeadingSubtitleWithLinkButtonBinding bind(View rootView) {
        if (rootView != null) {
            return new ItemTemplateCellIconHeadingSubtitleWithLinkButtonBinding((ContentIconHeadingSubtitleWithLinkButton) rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    public static ItemTemplateCellIconHeadingSubtitleWithLinkButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the link-button view, not parent, which is what bind casts;
        // parent must exist if attachToParent is true.
        View root = inflater.inflate(AppLayout.item_template_cell_icon_heading_subtitle_with_link_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ContentIconHeadingSubtitleWithLinkButton getRoot() {
        return this.root;
    }
}
