/*
 * Binds a default list cell: a ConstraintLayout with title and description labels and a divider.
 * inflate creates it detached, optionally adds it to parent, and bind finds the three children by
 * AppId ids. bind throws with the resource name of the first child that is missing.
 */
package module.template.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

import resources.AppId;
import resources.AppLayout;

public final class ItemTemplateCellDefaultBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final WidgetLabelBodySmall description;
    /**
     * Typed as plain View, so the divider element in the layout may be any view class.
     */
    public final View divider;
    public final WidgetLabelSubtitle title;

    private ItemTemplateCellDefaultBinding(ConstraintLayout root, WidgetLabelBodySmall description, View divider, WidgetLabelSubtitle title) {
        this.root = root;
        this.description = description;
        this.divider = divider;
        this.title = title;
    }

    /**
     * Lookups run description, divider, title. Because id is updated before each one, it names the
     * first absent child when the throw is reached. Example: a layout without the divider produces
     * a message naming the resource of AppId.divider_item_list.
     */
    public static ItemTemplateCellDefaultBinding bind(View rootView) {
        int id = AppId.desc_item;
        WidgetLabelBodySmall description = (WidgetLabelBodySmall) ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
            id = AppId.divider_item_list;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = AppId.title_item;
                WidgetLabelSubtitle title = (WidgetLabelSubtitle) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // Assumes the layout's root is a ConstraintLayout; another root type throws
                    // ClassCastException here.
                    return new ItemTemplateCellDefaultBinding((ConstraintLayout) rootView, description, divider, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemTemplateCellDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false applies parent's layout params without attaching; attachment, if any, happens once
        // below.
        View root = inflater.inflate(AppLayout.item_template_cell_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
