/*
 * Holds typed references to the views of the full PIN screen layout, rooted in a ConstraintLayout:
 * a close icon, a nested content section, a custom keyboard and a link label. inflate() creates
 * the layout and hands it to bind(). bind() finds each child by id in order and wraps the content
 * section with ViewTemplatePinContentBinding.bind(). It throws an exception naming the first
 * missing id.
 */
package com.quararo.pin.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pin.IdResources;
import app.pin.LayoutResources;

import module.libraries.widget.keyboard.WidgetCustomKeyboard;
import module.libraries.widget.label.WidgetLabelBodySmall;

public final class ViewTemplatesPinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView pinClose;

    @NonNull
    public final ViewTemplatePinContentBinding pinContent;

    @NonNull
    public final WidgetCustomKeyboard pinKeyboard;

    @NonNull
    public final WidgetLabelBodySmall pinLinkButton;

    private ViewTemplatesPinBinding(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView pinClose,
            @NonNull ViewTemplatePinContentBinding pinContent,
            @NonNull WidgetCustomKeyboard pinKeyboard,
            @NonNull WidgetLabelBodySmall pinLinkButton
    ) {
        this.rootView = rootView;
        this.pinClose = pinClose;
        this.pinContent = pinContent;
        this.pinKeyboard = pinKeyboard;
        this.pinLinkButton = pinLinkButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTemplatesPinBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false still lets a non-null parent supply layout params.
        // Adding the view by hand afterwards keeps attachment under this method's flag.
        View root = inflater.inflate(LayoutResources.view_templates_pin, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; with false, parent may
            // be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTemplatesPinBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error names whichever required view was not found
        // first.
        int id;
        missingId:
        {
            id = IdResources.pin_close;
            AppCompatImageView pinClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (pinClose != null) {
                id = IdResources.pin_content;
                View pinContent = ViewBindings.findChildViewById(rootView, id);
                if (pinContent != null) {
                    // If the content section itself lacks a child, this nested bind throws its own
                    // exception naming that child, before pin_keyboard is checked.
                    ViewTemplatePinContentBinding binding_pinContent = ViewTemplatePinContentBinding.bind(
                            pinContent);
                    id = IdResources.pin_keyboard;
                    WidgetCustomKeyboard pinKeyboard = (WidgetCustomKeyboard) ViewBindings.findChildViewById(
                            rootView, id);
                    if (pinKeyboard != null) {
                        id = IdResources.pin_link_button;
                        WidgetLabelBodySmall pinLinkButton = (WidgetLabelBodySmall) ViewBindings.findChildViewById(
                                rootView, id);
                        if (pinLinkButton != null) {
                            // The cast requires the root to be a ConstraintLayout; any other root
                            // type fails here with ClassCastException.
                            return new ViewTemplatesPinBinding((ConstraintLayout) rootView, pinClose,
                                    binding_pinContent, pinKeyboard, pinLinkButton
                            );
                        }
                    }
                }
            }

            // Reached only when one of the lookups returned null. The id assigned last is the one
            // that failed.
            break missingId;
        }

        // Example: if pin_close and pin_content resolve but pin_keyboard is null, id still holds
        // pin_keyboard, so its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
