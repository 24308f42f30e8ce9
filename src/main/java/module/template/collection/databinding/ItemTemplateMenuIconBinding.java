/*
 * Binds the item_template_menu_icon layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up five required children by id and wraps them, together
 * with the ConstraintLayout root, in one immutable holder. Callers then read the public final
 * fields instead of searching the tree again. bind throws before any instance exists if a child is
 * absent, so every constructed binding has all of its fields set.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.R;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

public final class ItemTemplateMenuIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView chevronItem;

    @NonNull
    public final WidgetLabelBodySmall descItem;

    @NonNull
    public final View dividerItemList;

    @NonNull
    public final AppCompatImageView iconItem;

    @NonNull
    public final WidgetLabelSubtitle titleItem;

    private ItemTemplateMenuIconBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView chevronItem,
            @NonNull WidgetLabelBodySmall descItem, @NonNull View dividerItemList,
            @NonNull AppCompatImageView iconItem, @NonNull WidgetLabelSubtitle titleItem) {
        this.rootView = rootView;
        this.chevronItem = chevronItem;
        this.descItem = descItem;
        this.dividerItemList = dividerItemList;
        this.iconItem = iconItem;
        this.titleItem = titleItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTemplateMenuIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater build layout params from
        // parent and still return the inflated root rather than the parent; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.item_template_menu_icon, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateMenuIconBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break out of this labeled block leaves id
        // naming the first child not found. The lookup order is chevron, desc, divider, icon, then
        // title.
        missingId:
        {
            id = R.id.chevron_item;
            AppCompatImageView chevronItem = ViewBindings.findChildViewById(rootView, id);
            if (chevronItem == null) {
                break missingId;
            }

            id = R.id.desc_item;
            WidgetLabelBodySmall descItem = ViewBindings.findChildViewById(rootView, id);
            if (descItem == null) {
                break missingId;
            }

            id = R.id.divider_item_list;
            View dividerItemList = ViewBindings.findChildViewById(rootView, id);
            if (dividerItemList == null) {
                break missingId;
            }

            id = R.id.icon_item;
            AppCompatImageView iconItem = ViewBindings.findChildViewById(rootView, id);
            if (iconItem == null) {
                break missingId;
            }

            id = R.id.title_item;
            WidgetLabelSubtitle titleItem = ViewBindings.findChildViewById(rootView, id);
            if (titleItem == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // all five children were found.
            return new ItemTemplateMenuIconBinding((ConstraintLayout) rootView, chevronItem, descItem, dividerItemList,
                    iconItem, titleItem);
        }
        // Example: if only desc_item is missing, id still holds R.id.desc_item, and the message
        // ends with its full resource name in the form package:id/desc_item.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
