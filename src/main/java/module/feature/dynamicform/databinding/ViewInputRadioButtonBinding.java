/*
 * Binds the radio button input layout, a RelativeLayout root holding one RadioGroupTemplate
 * exposed as radioGroup. inflate builds the tree and passes it to bind, which resolves the group
 * by id or throws NullPointerException.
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

import module.template.collection.input.RadioGroupTemplate;

public final class ViewInputRadioButtonBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RadioGroupTemplate radioGroup;

    private ViewInputRadioButtonBinding(RelativeLayout rootView, RadioGroupTemplate radioGroup) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewInputRadioButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent's layout params but unattached; addView attaches the root only
        // when requested, and a true flag needs a non-null parent.
        View root = inflater.inflate(LayoutIds.view_input_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewInputRadioButtonBinding bind(View rootView) {
        // Breaks out with the id of the required view when it is missing.
        int id;
        missingId: {
            id = ViewIds.radio_group_template;
            RadioGroupTemplate radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // Reached only once the radio group was found; the root must be a RelativeLayout, or
            // the cast throws ClassCastException.
            return new ViewInputRadioButtonBinding((RelativeLayout) rootView, radioGroup);
        }
        // getResourceName converts the missing radio_group_template id into its package:type/entry
        // name, so the message names the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
