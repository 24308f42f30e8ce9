/*
 * Binds the date picker layout: a RelativeLayout root with one WidgetFieldDate, reached as
 * datePicker. inflate creates the tree and hands it to bind, which finds the field by id or throws
 * NullPointerException.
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

import module.libraries.widget.field.WidgetFieldDate;

public final class ViewDatePickerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final WidgetFieldDate datePicker;

    private ViewDatePickerBinding(RelativeLayout rootView, WidgetFieldDate datePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewDatePickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while the root stays unattached; addView attaches it
        // only when attachToParent is true, and then the parent must be non-null.
        View root = inflater.inflate(LayoutIds.view_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewDatePickerBinding bind(View rootView) {
        // Breaks out with the id of the required view when it is missing.
        int id;
        missingId: {
            id = ViewIds.date_picker_input;
            WidgetFieldDate datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            // Reached only after the date field was found; the root must be a RelativeLayout, or
            // the cast throws ClassCastException.
            return new ViewDatePickerBinding((RelativeLayout) rootView, datePicker);
        }
        // getResourceName turns the missing date_picker_input id into a package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
