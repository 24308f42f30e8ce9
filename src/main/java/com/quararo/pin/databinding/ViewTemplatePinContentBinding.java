/*
 * Holds typed references to the views of a PIN content layout rooted in a ScrollView: an input
 * area, a title, a description label and an error label. bind() looks up each child by id in a
 * fixed order. It returns an instance only when all four are found and throws otherwise.
 * ViewTemplatesPinBinding calls bind() on its nested content view.
 */
package com.quararo.pin.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ScrollView;

import app.pin.IdResources;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitle;
import module.libraries.widget.pin.WidgetInputPin;

public final class ViewTemplatePinContentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final WidgetInputPin pinArea;

    @NonNull
    public final WidgetLabelBodySmall pinDesc;

    @NonNull
    public final WidgetLabelBodySmall pinError;

    @NonNull
    public final WidgetLabelTitle pinTitle;

    private ViewTemplatePinContentBinding(
            @NonNull ScrollView rootView, @NonNull WidgetInputPin pinArea,
            @NonNull WidgetLabelBodySmall pinDesc, @NonNull WidgetLabelBodySmall pinError,
            @NonNull WidgetLabelTitle pinTitle
    ) {
        this.rootView = rootView;
        this.pinArea = pinArea;
        this.pinDesc = pinDesc;
        this.pinError = pinError;
        this.pinTitle = pinTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTemplatePinContentBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a failed lookup leaves the id of the first
        // missing view here for the error message.
        int id;
        missingId:
        {
            id = IdResources.pin_area;
            WidgetInputPin pinArea = (WidgetInputPin) ViewBindings.findChildViewById(rootView, id);
            if (pinArea != null) {
                id = IdResources.pin_desc;
                WidgetLabelBodySmall pinDesc = (WidgetLabelBodySmall) ViewBindings.findChildViewById(
                        rootView, id);
                if (pinDesc != null) {
                    id = IdResources.pin_error;
                    WidgetLabelBodySmall pinError = (WidgetLabelBodySmall) ViewBindings.findChildViewById(
                            rootView, id);
                    if (pinError != null) {
                        id = IdResources.pin_title;
                        WidgetLabelTitle pinTitle = (WidgetLabelTitle) ViewBindings.findChildViewById(rootView, id);
                        if (pinTitle != null) {
                            // The cast requires the root passed in to be a ScrollView; any other
                            // root type fails here with ClassCastException.
                            return new ViewTemplatePinContentBinding((ScrollView) rootView, pinArea,
                                    pinDesc, pinError, pinTitle
                            );
                        }
                    }
                }
            }

            // Reached only when a lookup returned null. Leaving the block builds the error from
            // the id last assigned.
            break missingId;
        }

        // Example: if pin_area and pin_desc are found but pin_error is null, id still holds
        // pin_error, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
