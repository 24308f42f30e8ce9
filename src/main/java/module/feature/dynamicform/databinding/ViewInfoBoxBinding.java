/*
 * Binds the info box layout, a ConstraintLayout root holding one WidgetInfoDefault exposed as
 * infoBox. inflate creates the tree and hands it to bind, which finds the child by id or throws
 * NullPointerException.
 */
package module.feature.dynamicform.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import resources.LayoutIds;
import resources.ViewIds;

import module.libraries.widget.info.WidgetInfoDefault;

public final class ViewInfoBoxBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final WidgetInfoDefault infoBox;

    private ViewInfoBoxBinding(ConstraintLayout rootView, WidgetInfoDefault infoBox) {
        this.rootView = rootView;
        this.infoBox = infoBox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewInfoBoxBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root takes the parent's layout params without being attached; addView attaches it
        // only when attachToParent is true, and then the parent must be non-null.
        View root = inflater.inflate(LayoutIds.view_info_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewInfoBoxBinding bind(View rootView) {
        // Breaks out with the id of the required view when it is missing.
        int id;
        missingId: {
            id = ViewIds.info_box;
            WidgetInfoDefault infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            // Reached only when the info box was found; unlike the field layouts, the root here
            // must be a ConstraintLayout, or the cast throws.
            return new ViewInfoBoxBinding((ConstraintLayout) rootView, infoBox);
        }
        // getResourceName turns the missing info_box id into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
