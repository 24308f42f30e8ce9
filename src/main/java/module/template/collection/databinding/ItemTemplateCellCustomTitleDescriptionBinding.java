/*
 * Binds a layout that consists of one ContentCustomTitleDescription view, which serves as the root
 * and needs no child lookups. inflate creates it detached, optionally adds it to parent, and bind
 * wraps it.
 */
package module.template.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import module.libraries.widget.component.ui.content.ContentCustomTitleDescription;

import resources.AppLayout;

public final class ItemTemplateCellCustomTitleDescriptionBinding implements ViewBinding {
    private final ContentCustomTitleDescription root;

    private ItemTemplateCellCustomTitleDescriptionBinding(ContentCustomTitleDescription root) {
        this.root = root;
    }

    /**
     * Rejects only a null view with NullPointerException. A non-null view of another class fails
     * at the cast with ClassCastException.
     */
    public static ItemTemplateCellCustomTitleDescriptionBinding bind(View rootView) {
        if (rootView != null) {
            return new ItemTemplateCellCustomTitleDescriptionBinding((ContentCustomTitleDescription) rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    public static ItemTemplateCellCustomTitleDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's own root, the view bind
        // expects, and not parent.
        View root = inflater.inflate(AppLayout.item_template_cell_custom_title_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ContentCustomTitleDescription getRoot() {
        return this.root;
    }
}
