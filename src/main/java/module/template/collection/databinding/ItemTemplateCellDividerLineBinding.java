/*
 * Binds a layout made of a single view that is itself the divider, so the binding has no children
 * to search.
 */
package module.template.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import resources.AppLayout;

public final class ItemTemplateCellDividerLineBinding implements ViewBinding {
    private final View root;
    public final View divider;

    private ItemTemplateCellDividerLineBinding(View root, View divider) {
        this.root = root;
        this.divider = divider;
    }

    public static ItemTemplateCellDividerLineBinding bind(View rootView) {
        if (rootView != null) {
            // The same view is passed as both root and divider, so the two fields always refer to
            // one object.
            return new ItemTemplateCellDividerLineBinding(rootView, rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    public static ItemTemplateCellDividerLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind receives the divider view itself, not parent; parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(AppLayout.item_template_cell_divider_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
