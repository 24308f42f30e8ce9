/*
 * Binds a layout whose only view is a ContentIconHeadingSubtitleWithAccordion, used directly as
 * the root. inflate creates it detached, attaches it to parent on request, and hands it to bind
 * for wrapping.
 */
package module.template.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import module.libraries.widget.component.ui.content.ContentIconHeadingSubtitleWithAccordion;

import resources.AppLayout;

public final class ItemTemplateCellIconHeadingSubtitleWithAccordionBinding implements ViewBinding {
    private final ContentIconHeadingSubtitleWithAccordion root;

    private ItemTemplateCellIconHeadingSubtitleWithAccordionBinding(ContentIconHeadingSubtitleWithAccordion root) {
        this.root = root;
    }

    /**
     * Only null is rejected here. Any other non-matching view reaches the cast and throws
     * ClassCastException.
     */
    public static ItemTemplateCellIconHeadingSubtitleWithAccordionBinding bind(View rootView) {
        if (rootView != null) {
            return new ItemTemplateCellIconHeadingSubtitleWithAccordionBinding((ContentIconHeadingSubtitleWithAccordion) rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    public static ItemTemplateCellIconHeadingSubtitleWithAccordionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the accordion view itself, which bind
        // casts; parent is needed only for layout params and, if requested, the addView call.
        View root = inflater.inflate(AppLayout.item_template_cell_icon_heading_subtitle_with_accordion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ContentIconHeadingSubtitleWithAccordion getRoot() {
        return this.root;
    }
}
