/*
 * Binds a layout consisting of one ContentIconHeadingSubtitleWithActionLabel view that serves as
 * the root. inflate builds it without attaching, adds it to parent if asked, and bind wraps it.
 */
package module.template.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import module.libraries.widget.component.ui.content.ContentIconHeadingSubtitleWithActionLabel;

import resources.AppLayout;

public final class ItemTemplateCellIconHeadingSubtitleWithActionLabelBinding implements ViewBinding {
    private final ContentIconHeadingSubtitleWithActionLabel root;

    private ItemTemplateCellIconHeadingSubtitleWithActionLabelBinding(ContentIconHeadingSubtitleWithActionLabel root) {
        this.root = root;
    }

    /**
     * A null rootView throws NullPointerException. A non-null view that is not this content type
     * throws ClassCastException at the cast.
     */
    public static ItemTemplateCellIconHeadingSubtitleWithActionLabelBinding bind(View rootView) {
        if (rootView != null) {
            return new ItemTemplateCellIconHeadingSubtitleWithActionLabelBinding((ContentIconHeadingSubtitleWithActionLabel) rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    public static ItemTemplateCellIconHeadingSubtitleWithActionLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the action-label view rather than parent, as the cast in bind
        // requires; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(AppLayout.item_template_cell_icon_heading_subtitle_with_action_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ContentIconHeadingSubtitleWithActionLabel getRoot() {
        return this.root;
    }
}
