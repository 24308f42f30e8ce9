/*
 * Binds a layout whose whole tree is one ContentIconHeadingSubtitleWithMultipleSelection view,
 * which also acts as the root. inflate creates it detached, adds it to parent when asked, and bind
 * wraps it without any child lookups.
 */
package module.template.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import module.libraries.widget.component.ui.content.ContentIconHeadingSubtitleWithMultipleSelection;

import resources.AppLayout;

public final class ItemTemplateCellIconHeadingSubtitleWithMultipleSelectionBinding implements ViewBinding {
    private final ContentIconHeadingSubtitleWithMultipleSelection root;

    private ItemTemplateCellIconHeadingSubtitleWithMultipleSelectionBinding(ContentIconHeadingSubtitleWithMultipleSelection root) {
        this.root = root;
    }

    /**
     * rootView must be non-null and of this content type; null throws NullPointerException and a
     * different class throws ClassCastException at the cast.
     */
    public static ItemTemplateCellIconHeadingSubtitleWithMultipleSelectionBinding bind(View rootView) {
        if (rootView != null) {
            return new ItemTemplateCellIconHeadingSubtitleWithMultipleSelectionBinding((ContentIconHeadingSubtitleWithMultipleSelection) rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    public static ItemTemplateCellIconHeadingSubtitleWithMultipleSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the selection view itself, as bind
        // requires; parent supplies layout params and is used again only if attachToParent is
        // true.
        View root = inflater.inflate(AppLayout.item_template_cell_icon_heading_subtitle_with_multiple_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ContentIconHeadingSubtitleWithMultipleSelection getRoot() {
        return this.root;
    }
}
