/*
 * Binds the multi-line input layout, a RelativeLayout root holding one WidgetFieldMulti exposed as
 * multiLine. inflate builds the tree and passes it to bind, which resolves the field by id or
 * throws NullPointerException.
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

import module.libraries.widget.field.WidgetFieldMulti;

public final class ViewInputMultiLineBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final WidgetFieldMulti multiLine;

    private ViewInputMultiLineBinding(RelativeLayout rootView, WidgetFieldMulti multiLine) {
        this.rootView = rootView;
        this.multiLine = multiLine;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewInputMultiLineBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent's layout params but unattached; addView attaches the root only
        // when requested, and then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.view_input_multi_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewInputMultiLineBinding bind(View rootView) {
        // Breaks out with the id of the required view when it is missing.
        int id;
        missingId: {
            id = ViewIds.input_multi_line;
            WidgetFieldMulti multiLine = ViewBindings.findChildViewById(rootView, id);
            if (multiLine == null) {
                break missingId;
            }

            // Reached only once the multi-line field exists; the root must be a RelativeLayout, or
            // the cast throws ClassCastException.
            return new ViewInputMultiLineBinding((RelativeLayout) rootView, multiLine);
        }
        // getResourceName converts the missing input_multi_line id into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
