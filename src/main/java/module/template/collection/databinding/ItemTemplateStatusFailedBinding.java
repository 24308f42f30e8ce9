/*
 * Binds the item_template_status_failed layout, a status row with an action icon, a description,
 * an icon and a title, and no divider. inflate creates the view and passes it to bind, which
 * resolves the four children by id in that order and stores them with the ConstraintLayout root.
 * If any child is absent, bind throws a NullPointerException naming the first missing id, so every
 * returned binding holds four non-null child references.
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

public final class ItemTemplateStatusFailedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final WidgetLabelBodySmall descItem;

    @NonNull
    public final AppCompatImageView iconItem;

    @NonNull
    public final WidgetLabelSubtitle titleItem;

    private ItemTemplateStatusFailedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView actionIcon, @NonNull WidgetLabelBodySmall descItem,
            @NonNull AppCompatImageView iconItem, @NonNull WidgetLabelSubtitle titleItem) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.descItem = descItem;
        this.iconItem = iconItem;
        this.titleItem = titleItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTemplateStatusFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent for layout params, but attach is false so that the returned
        // view is this row rather than the parent.
        View root = inflater.inflate(R.layout.item_template_status_failed, parent, false);
        // If attaching is requested, parent must be non-null, or this call throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateStatusFailedBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of the labeled block and skips the return; id then names the
        // child that failed, checked in the order action, desc, icon, title.
        missingId:
        {
            // action_icon is checked first here, unlike the menu and radio rows, which start with
            // chevron or check.
            id = R.id.action_icon;
            AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.desc_item;
            WidgetLabelBodySmall descItem = ViewBindings.findChildViewById(rootView, id);
            if (descItem == null) {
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

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemTemplateStatusFailedBinding((ConstraintLayout) rootView, actionIcon, descItem,
                    iconItem, titleItem);
        }
        // Example: a layout lacking icon_item passes the first two lookups, breaks at the third,
        // and reports package:id/icon_item.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
