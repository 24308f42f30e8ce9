/*
 * Binds the plain snackbar layout, which holds an icon and a message label inside a
 * ConstraintLayout root that is also exposed as content. bind checks the two children in order and
 * throws a NullPointerException naming the first absent ID. inflate delegates to inflateAttached
 * with no parent, and inflateAttached inflates SnackbarLayouts.view_template_snackbar before
 * handing the view to bind.
 */
package module.feature.snackbar.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import snackbar.SnackbarIds;
import snackbar.SnackbarLayouts;

import module.libraries.widget.label.WidgetLabelBodySmall;

public final class ViewTemplateSnackbarBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView icon;

    public final WidgetLabelBodySmall message;

    public final ConstraintLayout content;

    private ViewTemplateSnackbarBinding(ConstraintLayout rootView,
            AppCompatImageView icon, WidgetLabelBodySmall message,
            ConstraintLayout content) {
        this.root = rootView;
        this.icon = icon;
        this.message = message;
        this.content = content;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ViewTemplateSnackbarBinding bind(View rootView) {
        // Look up each child view; the first missing one breaks out and is reported by its ID.
        int id;
        missingId: {
            id = SnackbarIds.icon_snackbar;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = SnackbarIds.message_snackbar;
            WidgetLabelBodySmall message =
                    (WidgetLabelBodySmall) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // content reuses the root view instead of a lookup; a root that is not a
            // ConstraintLayout fails this cast only after both children were found.
            ConstraintLayout content = (ConstraintLayout) rootView;

            return new ViewTemplateSnackbarBinding((ConstraintLayout) rootView, icon, message,
                    content);
        }
        // If the icon is missing, id is still icon_snackbar and the message lookup never runs;
        // otherwise it is message_snackbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a null parent and no attachment, the root's layout params from the layout file are not
     * applied by the inflater.
     */
    public static ViewTemplateSnackbarBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ViewTemplateSnackbarBinding inflateAttached(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the call returns the new root rather than parent; addView then
        // attaches it only when attachToParent is true, which needs a non-null parent.
        View view = inflater.inflate(SnackbarLayouts.view_template_snackbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
