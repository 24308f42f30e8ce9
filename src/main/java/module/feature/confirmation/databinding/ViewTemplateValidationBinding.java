/*
 * Binds the validation template layout to typed fields for the same six kinds of child view as the
 * confirmation template, looked up with the validation ids. inflate passes the new tree to bind.
 * bind either returns a binding with every field set or throws, naming the first id it did not
 * find.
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

public final class ViewTemplateValidationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final WidgetLabelBodySmall description;

    public final AppCompatImageView handle;

    public final AppCompatImageView image;

    public final WidgetButtonSolid primaryAction;

    public final WidgetButtonGhost secondaryAction;

    public final WidgetLabelTitle title;

    /**
     * Private, so instances exist only after bind has found all six children, leaving no field
     * null.
     */
    private ViewTemplateValidationBinding(ConstraintLayout rootView,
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

    public static ViewTemplateValidationBinding inflate(
            LayoutInflater inflater) {
        // With a null parent the root is inflated without parent layout params, so layout_
        // attributes on the layout's root element are dropped.
        return inflate(inflater, null, false);
    }

    public static ViewTemplateValidationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the root is inflated unattached and
        // added by addView, so a true flag with a null parent fails there.
        View root = inflater.inflate(ConfirmationLayouts.view_template_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order description, handle, image, primary action, secondary action,
     * title. If image is the first absent view, id equals image_validation when the block exits,
     * and the message names it.
     */
    public static ViewTemplateValidationBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = ConfirmationIds.description_validation;
            WidgetLabelBodySmall description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = ConfirmationIds.handle_validation;
            AppCompatImageView handle = ViewBindings.findChildViewById(rootView, id);
            if (handle == null) {
                break missingId;
            }

            id = ConfirmationIds.image_validation;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ConfirmationIds.primary_action_validation;
            WidgetButtonSolid primaryAction = ViewBindings.findChildViewById(rootView, id);
            if (primaryAction == null) {
                break missingId;
            }

            id = ConfirmationIds.secondary_action_validation;
            WidgetButtonGhost secondaryAction = ViewBindings.findChildViewById(rootView, id);
            if (secondaryAction == null) {
                break missingId;
            }

            id = ConfirmationIds.title_validation;
            WidgetLabelTitle title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; a tree with another root type throws
            // ClassCastException.
            return new ViewTemplateValidationBinding((ConstraintLayout) rootView, description,
                    handle, image, primaryAction, secondaryAction, title);
        }
        // Reached only by break; getResourceName gives the package:type/entry name for the id left
        // in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
