/*
 * Binds a layout whose whole tree is a single ContentCustomHeadingSubtitle, so no child lookups
 * are needed. inflate builds it from the AppLayout resource detached, attaches it to parent when
 * asked, and bind wraps the view.
 */
package module.template.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import module.libraries.widget.component.ui.content.ContentCustomHeadingSubtitle;

import resources.AppLayout;

public final class ItemTemplateCellCustomHeadingSubtitleBinding implements ViewBinding {
    private final ContentCustomHeadingSubtitle root;

    private ItemTemplateCellCustomHeadingSubtitleBinding(ContentCustomHeadingSubtitle root) {
        this.root = root;
    }

    /**
     * Only null is checked. rootView is cast directly, so passing a view of any other class throws
     * ClassCastException instead of the NullPointerException below.
     */
    public static ItemTemplateCellCustomHeadingSubtitleBinding bind(View rootView) {
        if (rootView != null) {
            return new ItemTemplateCellCustomHeadingSubtitleBinding((ContentCustomHeadingSubtitle) rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    public static ItemTemplateCellCustomHeadingSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the custom view itself rather than parent, which the cast in
        // bind depends on.
        View root = inflater.inflate(AppLayout.item_template_cell_custom_heading_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ContentCustomHeadingSubtitle getRoot() {
        return this.root;
    }
}
