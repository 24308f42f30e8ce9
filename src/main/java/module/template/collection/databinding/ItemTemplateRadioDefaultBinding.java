/*
 * Binds the item_template_radio_default layout, a radio row with a WidgetRadioList, a description,
 * a divider and a title. inflate produces the view and calls bind, which resolves the four
 * children by id in order and builds an immutable holder around them and the ConstraintLayout
 * root. If any child is missing, bind throws and names the first missing id, so a returned binding
 * always has every field set.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.R;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.libraries.widget.radio.WidgetRadioList;

public final class ItemTemplateRadioDefaultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WidgetRadioList checkItem;

    @NonNull
    public final WidgetLabelBodySmall descItem;

    @NonNull
    public final View dividerItemList;

    @NonNull
    public final WidgetLabelSubtitle titleItem;

    private ItemTemplateRadioDefaultBinding(@NonNull ConstraintLayout rootView,
            @NonNull WidgetRadioList checkItem, @NonNull WidgetLabelBodySmall descItem,
            @NonNull View dividerItemList, @NonNull WidgetLabelSubtitle titleItem) {
        this.rootView = rootView;
        this.checkItem = checkItem;
        this.descItem = descItem;
        this.dividerItemList = dividerItemList;
        this.titleItem = titleItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTemplateRadioDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root proper layout params from parent while
        // still returning the row itself.
        View root = inflater.inflate(R.layout.item_template_radio_default, parent, false);
        // When attaching is requested, parent must be non-null, because it is used directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateRadioDefaultBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so after a break it identifies exactly the child
        // whose lookup returned null; the order is check, desc, divider, then title.
        missingId:
        {
            id = R.id.check_item;
            // The found view is assigned without a cast, so if the layout holds a view of another
            // type under check_item, a ClassCastException occurs here rather than the missing-view
            // error.
            WidgetRadioList checkItem = ViewBindings.findChildViewById(rootView, id);
            if (checkItem == null) {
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

            id = R.id.title_item;
            WidgetLabelSubtitle titleItem = ViewBindings.findChildViewById(rootView, id);
            if (titleItem == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new ItemTemplateRadioDefaultBinding((ConstraintLayout) rootView, checkItem, descItem,
                    dividerItemList, titleItem);
        }
        // Example: a layout without divider_item_list stops at the third lookup, and the message
        // ends with package:id/divider_item_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
