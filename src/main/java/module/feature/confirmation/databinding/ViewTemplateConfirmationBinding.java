/*
 * Binds the confirmation template layout to typed fields for its six child views: a description
 * label, a handle image, an image, solid and ghost action buttons, and a title. Both inflate
 * overloads build the view tree and pass it to bind, which can also wrap a tree that already
 * exists. bind either returns a binding with every field set or throws, naming the first id it
 * could not find.
 */
package module.feature.confirmation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import confirmation.ConfirmationIds;
import confirmation.ConfirmationLayouts;

import module.libraries.widget.button.WidgetButtonGhost;
import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitle;

public final class ViewTemplateConfirmationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final WidgetLabelBodySmall description;

    public final AppCompatImageView handle;

    public final AppCompatImageView image;

    public final WidgetButtonSolid primaryAction;

    public final WidgetButtonGhost secondaryAction;

    public final WidgetLabelTitle title;

    /**
     * Private, so every instance comes from bind after all six lookups have succeeded, and none of
     * these fields is null.
     */
    private ViewTemplateConfirmationBinding(ConstraintLayout rootView,
            WidgetLabelBodySmall description, AppCompatImageView handle, AppCompatImageView image,
            WidgetButtonSolid primaryAction, WidgetButtonGhost secondaryAction,
            WidgetLabelTitle title) {
        this.rootView = rootView;
        this.description = description;
        this.handle = handle;
        this.image = image;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewTemplateConfirmationBinding inflate(
            LayoutInflater inflater) {
        // With a null parent the root is inflated without parent layout params, so layout_
        // attributes on the layout's root element are not applied.
        return inflate(inflater, null, false);
    }

    public static ViewTemplateConfirmationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching is
        // done by addView below. With attachToParent true the parent must be non-null, or addView
        // fails.
        View root = inflater.inflate(ConfirmationLayouts.view_template_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in a fixed order: description, handle, image, primary action, secondary
     * action, title. If description exists but handle does not, id still holds handle_confirmation
     * when the block exits, so the message names that view.
     */
    public static ViewTemplateConfirmationBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = ConfirmationIds.description_confirmation;
            WidgetLabelBodySmall description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = ConfirmationIds.handle_confirmation;
            AppCompatImageView handle = ViewBindings.findChildViewById(rootView, id);
            if (handle == null) {
                break missingId;
            }

            id = ConfirmationIds.image_confirmation;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ConfirmationIds.primary_action_confirmation;
            WidgetButtonSolid primaryAction = ViewBindings.findChildViewById(rootView, id);
            if (primaryAction == null) {
                break missingId;
            }

            id = ConfirmationIds.secondary_action_confirmation;
            WidgetButtonGhost secondaryAction = ViewBindings.findChildViewById(rootView, id);
            if (secondaryAction == null) {
                break missingId;
            }

            id = ConfirmationIds.title_confirmation;
            WidgetLabelTitle title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the root of the bound tree to be a ConstraintLayout; any other
            // root type throws ClassCastException.
            return new ViewTemplateConfirmationBinding((ConstraintLayout) rootView, description,
                    handle, image, primaryAction, secondaryAction, title);
        }
        // Reached only by a break; getResourceName turns the numeric id left in id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
