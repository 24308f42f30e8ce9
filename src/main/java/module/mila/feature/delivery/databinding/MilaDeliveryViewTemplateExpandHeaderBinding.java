/*
 * Wraps an expandable header layout: a ConstraintLayout holding a subtitle key, an action icon, a
 * guideline, a divider and a FormKeyValueView of items. inflate creates the view tree detached,
 * attaches it to parent only on request, and passes it to bind. bind resolves all five children by
 * id before building the immutable holder. Callers reach the children through the public final
 * fields and the top-level layout through getRoot.
 */
package module.mila.feature.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.delivery.R;

import module.features.keypair.view.FormKeyValueView;
import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.label.WidgetLabelSubtitle;

public final class MilaDeliveryViewTemplateExpandHeaderBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Resolved from R.id.divider_item, so the layout's id differs from this field's name.
     */
    public final WidgetDividerHorizontal divider;
    public final AppCompatImageView formAction;
    public final Guideline formGuideline;
    public final FormKeyValueView formItems;
    public final WidgetLabelSubtitle formKey;

    private MilaDeliveryViewTemplateExpandHeaderBinding(ConstraintLayout root, WidgetDividerHorizontal divider, AppCompatImageView formAction, Guideline formGuideline, FormKeyValueView formItems, WidgetLabelSubtitle formKey) {
        this.root = root;
        this.divider = divider;
        this.formAction = formAction;
        this.formGuideline = formGuideline;
        this.formItems = formItems;
        this.formKey = formKey;
    }

    /**
     * Checks children in the order divider, action, guideline, items, key, and stops at the first
     * absence. id is reassigned just before each lookup, so the thrown message names exactly that
     * one. Example: with divider, action and guideline present but items absent, id ends as
     * R.id.form_items. The Guideline is looked up like any other child, so the layout must give it
     * this id too.
     */
    public static MilaDeliveryViewTemplateExpandHeaderBinding bind(View rootView) {
        int id = R.id.divider_item;
        WidgetDividerHorizontal divider = (WidgetDividerHorizontal) ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.form_action;
            AppCompatImageView formAction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (formAction != null) {
                id = R.id.form_guideline;
                Guideline formGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (formGuideline != null) {
                    id = R.id.form_items;
                    FormKeyValueView formItems = (FormKeyValueView) ViewBindings.findChildViewById(rootView, id);
                    if (formItems != null) {
                        id = R.id.form_key;
                        WidgetLabelSubtitle formKey = (WidgetLabelSubtitle) ViewBindings.findChildViewById(rootView, id);
                        if (formKey != null) {
                            // rootView is cast to ConstraintLayout; a layout with a different
                            // top-level type fails here with ClassCastException rather than the
                            // missing-view message.
                            return new MilaDeliveryViewTemplateExpandHeaderBinding((ConstraintLayout) rootView, divider, formAction, formGuideline, formItems, formKey);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static MilaDeliveryViewTemplateExpandHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root, which
        // bind casts, instead of parent.
        View root = inflater.inflate(R.layout.mila_delivery_view_template_expand_header, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
