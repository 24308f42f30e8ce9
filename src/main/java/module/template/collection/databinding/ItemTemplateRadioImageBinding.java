/*
 * Binds the item_template_radio_image layout, which matches the radio icon row except that it has
 * an image child. inflate builds the view and calls bind, which looks up check, description,
 * divider, image and title in that fixed order. Once all five are found they are stored in final
 * fields with the ConstraintLayout root; the first missing one makes bind throw and name its id. A
 * binding therefore exists only when the layout has all five children.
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
import module.libraries.widget.radio.WidgetRadioList;

public final class ItemTemplateRadioImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WidgetRadioList checkItem;

    @NonNull
    public final WidgetLabelBodySmall descItem;

    @NonNull
    public final View dividerItemList;

    @NonNull
    public final AppCompatImageView imageItem;

    @NonNull
    public final WidgetLabelSubtitle titleItem;

    private ItemTemplateRadioImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull WidgetRadioList checkItem, @NonNull WidgetLabelBodySmall descItem,
            @NonNull View dividerItemList, @NonNull AppCompatImageView imageItem,
            @NonNull WidgetLabelSubtitle titleItem) {
        this.rootView = rootView;
        this.checkItem = checkItem;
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
    public static ItemTemplateRadioImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached but with parent supplied lets the root get layout params from
        // parent while the returned view remains the row itself.
        View root = inflater.inflate(R.layout.item_template_radio_image, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateRadioImageBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before searching, so on a break the error path below reports the
        // first child that could not be found.
        missingId:
        {
            id = R.id.check_item;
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

            // The image is looked up fourth; if only the image and the title are missing,
            // image_item is the one reported.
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

            // The cast fails with ClassCastException when the root is not a ConstraintLayout, even
            // if every child was found.
            return new ItemTemplateRadioImageBinding((ConstraintLayout) rootView, checkItem, descItem,
                    dividerItemList, imageItem, titleItem);
        }
        // getResourceName gives the readable form, such as package:id/image_item, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
