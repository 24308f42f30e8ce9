/*
 * Binds the item_template_user_default layout, a user row with contact text, a horizontal divider,
 * an avatar and a name. inflate creates the view and calls bind, which looks up the four children
 * by id in the order contact, divider, image, name, then builds an immutable holder around them
 * and the ConstraintLayout root. The first missing child makes bind throw with its resource name,
 * so a returned binding always has every field set. Unlike the menu rows, the divider field is
 * typed as WidgetDividerHorizontal rather than plain View.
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
import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.image.WidgetAvatarView;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

public final class ItemTemplateUserDefaultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WidgetLabelBodySmall contactProfile;

    @NonNull
    public final WidgetDividerHorizontal dividerItemList;

    @NonNull
    public final WidgetAvatarView imageProfile;

    @NonNull
    public final WidgetLabelSubtitle nameProfile;

    private ItemTemplateUserDefaultBinding(@NonNull ConstraintLayout rootView,
            @NonNull WidgetLabelBodySmall contactProfile, @NonNull WidgetDividerHorizontal dividerItemList,
            @NonNull WidgetAvatarView imageProfile, @NonNull WidgetLabelSubtitle nameProfile) {
        this.rootView = rootView;
        this.contactProfile = contactProfile;
        this.dividerItemList = dividerItemList;
        this.imageProfile = imageProfile;
        this.nameProfile = nameProfile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTemplateUserDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses parent for layout params but returns the row's
        // root instead of the parent.
        View root = inflater.inflate(R.layout.item_template_user_default, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateUserDefaultBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first, so after a break id holds the id of the first child
        // that was not found.
        missingId:
        {
            id = R.id.contact_profile;
            WidgetLabelBodySmall contactProfile = ViewBindings.findChildViewById(rootView, id);
            if (contactProfile == null) {
                break missingId;
            }

            id = R.id.divider_item_list;
            // The result is assigned to WidgetDividerHorizontal without a cast, so a view of
            // another type under divider_item_list raises ClassCastException here rather than the
            // missing-view error.
            WidgetDividerHorizontal dividerItemList = ViewBindings.findChildViewById(rootView, id);
            if (dividerItemList == null) {
                break missingId;
            }

            id = R.id.image_profile;
            WidgetAvatarView imageProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageProfile == null) {
                break missingId;
            }

            id = R.id.name_profile;
            WidgetLabelSubtitle nameProfile = ViewBindings.findChildViewById(rootView, id);
            if (nameProfile == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new ItemTemplateUserDefaultBinding((ConstraintLayout) rootView, contactProfile,
                    dividerItemList, imageProfile, nameProfile);
        }
        // Example: if image_profile is absent, the loop breaks at the third lookup and the message
        // ends with package:id/image_profile.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
