/*
 * Binds the amount layout, a RelativeLayout root holding one WidgetFieldAmount, so callers reach
 * the field as amount. inflate builds the tree, and bind resolves the child by id or throws.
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

import module.libraries.widget.field.WidgetFieldAmount;

public final class ViewAmountBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final WidgetFieldAmount amount;

    private ViewAmountBinding(RelativeLayout rootView, WidgetFieldAmount amount) {
        this.rootView = rootView;
        this.amount = amount;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewAmountBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params; addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.view_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewAmountBinding bind(View rootView) {
        // Breaks out with the id of the required view when it is missing.
        int id;
        missingId: {
            id = ViewIds.amount_input_text;
            WidgetFieldAmount amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            // Reached only when the amount field was found; the root must be a RelativeLayout, or
            // the cast throws ClassCastException.
            return new ViewAmountBinding((RelativeLayout) rootView, amount);
        }
        // getResourceName turns the missing id into its package:type/entry name, so the exception
        // message carries the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
