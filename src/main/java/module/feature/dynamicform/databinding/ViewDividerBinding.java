/*
 * Binds the divider layout, whose root element is itself the divider, so rootView and divider
 * refer to the same View. inflate builds the tree and passes it to bind, which needs no child
 * lookups.
 */
package module.feature.dynamicform.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import resources.LayoutIds;

public final class ViewDividerBinding implements ViewBinding {
    private final View rootView;

    public final View divider;

    private ViewDividerBinding(View rootView, View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewDividerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.view_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no child to find, the only failure checked is a null root, which throws
     * NullPointerException with the message rootView.
     */
    public static ViewDividerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The divider field aliases the root, so any change made through divider also changes
        // getRoot's view.
        View divider = rootView;

        return new ViewDividerBinding(rootView, divider);
    }
}
