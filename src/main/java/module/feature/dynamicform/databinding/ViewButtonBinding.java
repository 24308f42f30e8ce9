/*
 * Binds the button layout, a RelativeLayout root holding one WidgetButtonSolid exposed as button.
 * inflate builds the tree and passes it to bind, which resolves the button by id or throws.
 */
package module.feature.dynamicform.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import resources.LayoutIds;
import resources.ViewIds;

import module.libraries.widget.button.WidgetButtonSolid;

public final class ViewButtonBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final WidgetButtonSolid button;

    private ViewButtonBinding(RelativeLayout rootView, WidgetButtonSolid button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated with the parent's layout params but left unattached; addView
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.view_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewButtonBinding bind(View rootView) {
        // Breaks out with the id of the required view when it is missing.
        int id;
        missingId: {
            id = ViewIds.button_action;
            WidgetButtonSolid button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Reached only when the button exists; a root that is not a RelativeLayout makes the
            // cast throw ClassCastException.
            return new ViewButtonBinding((RelativeLayout) rootView, button);
        }
        // getResourceName converts the missing button_action id into its full package:type/entry
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
