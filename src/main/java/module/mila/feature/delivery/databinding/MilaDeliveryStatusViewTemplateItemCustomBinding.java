/*
 * Holds typed references to the views of one status row: a ConstraintLayout root with an icon, a
 * key label and two body-text value labels. inflate builds the row from its layout resource
 * without attaching it, adds it to parent only on request, and passes it to bind. bind looks up
 * each child by id and throws if any is absent. Callers then write into the public fields and use
 * getRoot to place the row.
 */
package module.mila.feature.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.delivery.R;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitleSmall;

public final class MilaDeliveryStatusViewTemplateItemCustomBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final WidgetLabelBodySmall formAdditionalValue;
    public final AppCompatImageView formIcon;
    public final WidgetLabelTitleSmall formKey;
    public final WidgetLabelBodySmall formValue;

    private MilaDeliveryStatusViewTemplateItemCustomBinding(ConstraintLayout root, WidgetLabelBodySmall formAdditionalValue, AppCompatImageView formIcon, WidgetLabelTitleSmall formKey, WidgetLabelBodySmall formValue) {
        this.root = root;
        this.formAdditionalValue = formAdditionalValue;
        this.formIcon = formIcon;
        this.formKey = formKey;
        this.formValue = formValue;
    }

    /**
     * Looks up children in a fixed order: additional value, icon, key, value. Each lookup runs
     * only if the previous one succeeded, so when control falls through to the throw, id holds the
     * id of the first child that was not found. Example: if the icon is absent, id stays
     * R.id.form_icon and the message names that resource.
     */
    public static MilaDeliveryStatusViewTemplateItemCustomBinding bind(View rootView) {
        int id = R.id.form_additional_value;
        WidgetLabelBodySmall formAdditionalValue = (WidgetLabelBodySmall) ViewBindings.findChildViewById(rootView, id);
        if (formAdditionalValue != null) {
            id = R.id.form_icon;
            AppCompatImageView formIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (formIcon != null) {
                id = R.id.form_key;
                WidgetLabelTitleSmall formKey = (WidgetLabelTitleSmall) ViewBindings.findChildViewById(rootView, id);
                if (formKey != null) {
                    id = R.id.form_value;
                    WidgetLabelBodySmall formValue = (WidgetLabelBodySmall) ViewBindings.findChildViewById(rootView, id);
                    if (formValue != null) {
                        // The cast assumes the layout's top-level view is a ConstraintLayout; any
                        // other root type raises ClassCastException here, not the missing-view
                        // message.
                        return new MilaDeliveryStatusViewTemplateItemCustomBinding((ConstraintLayout) rootView, formAdditionalValue, formIcon, formKey, formValue);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static MilaDeliveryStatusViewTemplateItemCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching, and the returned view
        // is the layout's own root rather than parent, which bind needs.
        View root = inflater.inflate(R.layout.mila_delivery_status_view_template_item_custom, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
