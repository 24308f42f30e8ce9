/*
 * Binds the field id layout, a RelativeLayout root holding one WidgetFieldId exposed as fieldId.
 * inflate builds the tree and passes it to bind, which resolves the field by id or throws.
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

import module.libraries.widget.field.WidgetFieldId;

public final class ViewFieldIdBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final WidgetFieldId fieldId;

    private ViewFieldIdBinding(RelativeLayout rootView, WidgetFieldId fieldId) {
        this.rootView = rootView;
        this.fieldId = fieldId;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewFieldIdBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent's layout params but unattached; addView attaches the root when
        // asked, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.view_field_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewFieldIdBinding bind(View rootView) {
        // Breaks out with the id of the required view when it is missing.
        int id;
        missingId: {
            id = ViewIds.field_id_input_text;
            WidgetFieldId fieldId = ViewBindings.findChildViewById(rootView, id);
            if (fieldId == null) {
                break missingId;
            }

            // Reached only when the field was found; a root of any type other than RelativeLayout
            // makes the cast throw ClassCastException.
            return new ViewFieldIdBinding((RelativeLayout) rootView, fieldId);
        }
        // getResourceName converts the missing field_id_input_text id into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
