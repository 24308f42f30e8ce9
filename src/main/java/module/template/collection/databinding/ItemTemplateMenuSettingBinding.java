/*
 * Binds the item_template_menu_setting layout, a menu row with chevron, description, divider and
 * title but no icon or image. inflate creates the view and passes it to bind, which resolves the
 * four children by id in that order and stores them with the ConstraintLayout root. A failed
 * lookup ends bind with a NullPointerException naming the missing id, so a constructed binding
 * never holds a null field.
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

public final class ItemTemplateMenuSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView chevronItem;

    @NonNull
    public final WidgetLabelBodySmall descItem;

    @NonNull
    public final View dividerItemList;

    @NonNull
    public final WidgetLabelSubtitle titleItem;

    private ItemTemplateMenuSettingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView chevronItem,
            @NonNull WidgetLabelBodySmall descItem, @NonNull View dividerItemList,
            @NonNull WidgetLabelSubtitle titleItem) {
        this.rootView = rootView;
        this.chevronItem = chevronItem;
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
    public static ItemTemplateMenuSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the row's own root; attaching happens below,
        // so that the result is the same whether or not attaching is requested.
        View root = inflater.inflate(R.layout.item_template_menu_setting, parent, false);
        // A true attachToParent with a null parent fails here, because addView needs a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateMenuSettingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives a single exit for every missing child: any break skips the
        // return and falls through to the error path with id still set.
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

            // Title is checked last, so if both the chevron and the title are missing, the message
            // names chevron_item.
            id = R.id.title_item;
            WidgetLabelSubtitle titleItem = ViewBindings.findChildViewById(rootView, id);
            if (titleItem == null) {
                break missingId;
            }

            // Casting to ConstraintLayout throws ClassCastException if the root is any other view
            // type.
            return new ItemTemplateMenuSettingBinding((ConstraintLayout) rootView, chevronItem, descItem,
                    dividerItemList, titleItem);
        }
        // Reached only through a break; the numeric id is turned into its resource name, for
        // example package:id/title_item.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
