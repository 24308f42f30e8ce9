/*
 * Binds the action snackbar layout: a title label, icon, message label and separator view found
 * under a ConstraintLayout root, with content pointing at that root. bind looks them up in order
 * and throws a NullPointerException naming the first absent ID. inflate and inflateAttached create
 * the layout from SnackbarLayouts.view_template_snackbar_action and pass it to bind, with inflate
 * being the no-parent case of inflateAttached.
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
import module.libraries.widget.label.WidgetLabelTitleSmall;

public final class ViewTemplateSnackbarActionBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final WidgetLabelTitleSmall title;

    public final AppCompatImageView icon;

    public final WidgetLabelBodySmall message;

    public final View separator;

    /**
     * Same instance as root; bind fills it from the cast root view instead of a lookup.
     */
    public final ConstraintLayout content;

    private ViewTemplateSnackbarActionBinding(ConstraintLayout rootView,
            WidgetLabelTitleSmall title, AppCompatImageView icon,
            WidgetLabelBodySmall message, View separator,
            ConstraintLayout content) {
        this.root = rootView;
        this.title = title;
        this.icon = icon;
        this.message = message;
        this.separator = separator;
        this.content = content;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ViewTemplateSnackbarActionBinding bind(View rootView) {
        // Look up each child view; the first missing one breaks out and is reported by its ID.
        int id;
        missingId: {
            // The title field is resolved from the action_snackbar ID, and the cast expects a
            // WidgetLabelTitleSmall at that ID.
            id = SnackbarIds.action_snackbar;
            WidgetLabelTitleSmall title =
                    (WidgetLabelTitleSmall) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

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

            id = SnackbarIds.separator_snackbar;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // content is the cast root, not a looked-up child, so it needs no null check; because
            // this follows the four lookups, a missing child is reported before a wrong root type
            // fails the cast.
            ConstraintLayout content = (ConstraintLayout) rootView;

            return new ViewTemplateSnackbarActionBinding((ConstraintLayout) rootView, title, icon,
                    message, separator, content);
        }
        // id names the lookup that came back null. For example, with the title, icon and message
        // present but no separator, it is separator_snackbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A null parent with attachToParent false inflates the layout standalone: the inflater has no
     * parent from which to derive root layout params, and nothing is attached.
     */
    public static ViewTemplateSnackbarActionBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ViewTemplateSnackbarActionBinding inflateAttached(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the inflated root rather than parent, which
        // bind needs; addView below attaches it only when asked and then needs a non-null parent.
        View view = inflater.inflate(SnackbarLayouts.view_template_snackbar_action, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
