/*
 * Binds a ConstraintLayout row for a payment method: an icon, a title-small key, a body-small
 * value and a subtitle-style additional value. inflate creates the row from its layout and passes
 * it to bind. bind looks up the four children in a fixed order and throws a NullPointerException
 * naming the first missing one. The views it finds are held in final fields next to the root.
 */
package module.features.keypair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.libraries.widget.label.WidgetLabelTitleSmall;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplatePaymentMethodBinding implements ViewBinding {
private final ConstraintLayout rootView;

/**
 * This field uses a subtitle label, where the custom item binding uses a body-small label under
 * the same ID.
 */
public final WidgetLabelSubtitle formAdditionalValue;


public final AppCompatImageView formIcon;


public final WidgetLabelTitleSmall formKey;


public final WidgetLabelBodySmall formValue;


private ViewTemplatePaymentMethodBinding( ConstraintLayout rootView,  WidgetLabelSubtitle formAdditionalValue,  AppCompatImageView formIcon,  WidgetLabelTitleSmall formKey,  WidgetLabelBodySmall formValue) {
    this.rootView = rootView;
    this.formAdditionalValue = formAdditionalValue;
    this.formIcon = formIcon;
    this.formKey = formKey;
    this.formValue = formValue;
}

public static ViewTemplatePaymentMethodBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching is left to addView, so the new row, not
    // parent, is what gets bound.
    View root = inflater.inflate(LayoutConstants.view_template_payment_method, parent, false);
    if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ViewTemplatePaymentMethodBinding bind(View rootView) {
        int id;
// The lookup order fixes which ID is reported: additional value, icon, key, then value. A row
// missing both key and value reports key.
missingId: {
                id = ViewIdConstants.form_additional_value;
            WidgetLabelSubtitle formAdditionalValue = ViewBindings.findChildViewById(rootView, id);
        if (formAdditionalValue == null) {
        break missingId;
        }

        id = ViewIdConstants.form_icon;
        AppCompatImageView formIcon = ViewBindings.findChildViewById(rootView, id);
        if (formIcon == null) {
        break missingId;
        }

        id = ViewIdConstants.form_key;
        WidgetLabelTitleSmall formKey = ViewBindings.findChildViewById(rootView, id);
        if (formKey == null) {
        break missingId;
        }

        id = ViewIdConstants.form_value;
        WidgetLabelBodySmall formValue = ViewBindings.findChildViewById(rootView, id);
        if (formValue == null) {
        break missingId;
        }

                return new ViewTemplatePaymentMethodBinding((ConstraintLayout) rootView, formAdditionalValue, formIcon, formKey, formValue);
                }
                // The int ID left in id is turned into its resource name for the message.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                @Override
public ConstraintLayout getRoot() {
        return rootView;
        }
        }
