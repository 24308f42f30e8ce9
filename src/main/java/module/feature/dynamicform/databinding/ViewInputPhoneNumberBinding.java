/*
 * Binds the phone number input layout, a RelativeLayout root holding one WidgetFieldPhone exposed
 * as phoneNumber. inflate creates the tree and hands it to bind, which finds the field by id or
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

import module.libraries.widget.field.WidgetFieldPhone;

public final class ViewInputPhoneNumberBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final WidgetFieldPhone phoneNumber;

    private ViewInputPhoneNumberBinding(RelativeLayout rootView, WidgetFieldPhone phoneNumber) {
        this.rootView = rootView;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewInputPhoneNumberBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root gets the parent's layout params while staying unattached; addView attaches it
        // only when attachToParent is true, and a null parent then fails there.
        View root = inflater.inflate(LayoutIds.view_input_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewInputPhoneNumberBinding bind(View rootView) {
        // Breaks out with the id of the required view when it is missing.
        int id;
        missingId: {
            id = ViewIds.phone_number_input;
            WidgetFieldPhone phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            // Reached only once the phone field was found; the root must be a RelativeLayout, or
            // the cast throws ClassCastException.
            return new ViewInputPhoneNumberBinding((RelativeLayout) rootView, phoneNumber);
        }
        // getResourceName turns the missing phone_number_input id into its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
