/*
 * Binds the item_template_menu_image layout in the same way as the icon menu item, but with an
 * image child in place of the icon. inflate creates the tree and defers to bind, which resolves
 * chevron, description, divider, image and title by id in that order and then builds the holder. A
 * missing child aborts bind with an exception that names the absent id, so no partly filled
 * binding is ever returned. The public fields are final and fixed for the binding's lifetime.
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

public final class ItemTemplateMenuImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView chevronItem;

    @NonNull
    public final WidgetLabelBodySmall descItem;

    @NonNull
    public final View dividerItemList;

    @NonNull
    public final AppCompatImageView imageItem;

    @NonNull
    public final WidgetLabelSubtitle titleItem;

    private ItemTemplateMenuImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView chevronItem,
            @NonNull WidgetLabelBodySmall descItem, @NonNull View dividerItemList,
            @NonNull AppCompatImageView imageItem, @NonNull WidgetLabelSubtitle titleItem) {
        this.rootView = rootView;
        this.chevronItem = chevronItem;
        this.descItem = descItem;
        this.dividerItemList = dividerItemList;
        this.imageItem = imageItem;
        this.titleItem = titleItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTemplateMenuImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so that the returned view is the item itself; when
        // attaching is requested it is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_template_menu_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateMenuImageBinding bind(@NonNull View rootView) {
        int id;
        // The break statements jump past the return to the error path below, and id keeps the id
        // of the child whose lookup returned null.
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

            // The image child is looked up after the divider, so a layout that lacks both reports
            // the divider first.
            id = R.id.image_item;
            AppCompatImageView imageItem = ViewBindings.findChildViewById(rootView, id);
            if (imageItem == null) {
                break missingId;
            }

            id = R.id.title_item;
            WidgetLabelSubtitle titleItem = ViewBindings.findChildViewById(rootView, id);
            if (titleItem == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all the lookups have succeeded.
            return new ItemTemplateMenuImageBinding((ConstraintLayout) rootView, chevronItem, descItem,
                    dividerItemList, imageItem, titleItem);
        }
        // getResourceName turns the numeric id into a readable name such as package:id/image_item
        // for the message; it is reached only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
