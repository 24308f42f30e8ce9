/*
 * Binds the item_state layout, which holds an illustration, a title and a description, to typed
 * fields. inflate inflates the layout and passes the root to bind; only the three-argument
 * overload exists. bind takes contentLayout directly from the root, then looks up the three
 * children in order. It throws a NullPointerException with the first missing id's resource name.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.history.R;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitle;

public final class ItemStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same view as rootView, since bind fills it from the root rather than by id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView imgIllustration;

    @NonNull
    public final WidgetLabelBodySmall txtDescription;

    @NonNull
    public final WidgetLabelTitle txtTitle;

    private ItemStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView imgIllustration,
            @NonNull WidgetLabelBodySmall txtDescription, @NonNull WidgetLabelTitle txtTitle) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imgIllustration = imgIllustration;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent's layout params but without attaching, then attaches explicitly
        // when asked, so bind works on the inflated root.
        View root = inflater.inflate(R.layout.item_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing child is reported.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // From here on, each lookup sets id first, so a break leaves the absent child's id for
            // the message below.
            id = R.id.img_illustration;
            AppCompatImageView imgIllustration = ViewBindings.findChildViewById(rootView, id);
            if (imgIllustration == null) {
                break missingId;
            }

            id = R.id.txt_description;
            WidgetLabelBodySmall txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txt_title;
            WidgetLabelTitle txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // rootView and contentLayout receive the same reference.
            return new ItemStateBinding((ConstraintLayout) rootView, contentLayout, imgIllustration,
                    txtDescription, txtTitle);
        }
        // For example, a layout lacking both txt_description and txt_title stops at
        // txt_description, and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
