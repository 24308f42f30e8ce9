/*
 * Binds a list cell with an icon: a ConstraintLayout holding an image, title and description
 * labels and a divider. inflate builds it from the AppLayout resource without attaching, adds it
 * to parent only when asked, then calls bind. bind resolves the four children by AppId ids and
 * throws with the name of the first one it cannot find. The same desc_item, divider_item_list and
 * title_item ids are used by the default cell binding.
 */
package module.template.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

import resources.AppId;
import resources.AppLayout;

public final class ItemTemplateCellIconBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final WidgetLabelBodySmall description;
    /**
     * Held as plain View, so any view class can serve as the divider in the layout.
     */
    public final View divider;
    public final AppCompatImageView icon;
    public final WidgetLabelSubtitle title;

    private ItemTemplateCellIconBinding(ConstraintLayout root, WidgetLabelBodySmall description, View divider, AppCompatImageView icon, WidgetLabelSubtitle title) {
        this.root = root;
        this.description = description;
        this.divider = divider;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Searches in the order description, divider, icon, title, and each lookup runs only after the
     * previous one succeeds. id always holds the last id tried, so the exception names the first
     * missing child. Example: if description and divider exist but the icon does not, the message
     * carries the resource name of AppId.icon_item.
     */
    public static ItemTemplateCellIconBinding bind(View rootView) {
        int id = AppId.desc_item;
        WidgetLabelBodySmall description = (WidgetLabelBodySmall) ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
            id = AppId.divider_item_list;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = AppId.icon_item;
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = AppId.title_item;
                    WidgetLabelSubtitle title = (WidgetLabelSubtitle) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // Casts the root to ConstraintLayout; a different root type fails here
                        // with ClassCastException.
                        return new ItemTemplateCellIconBinding((ConstraintLayout) rootView, description, divider, icon, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemTemplateCellIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout root for bind instead of parent, while still using
        // parent for layout params.
        View root = inflater.inflate(AppLayout.item_template_cell_icon, parent, false);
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
