/*
 * Binds a ConstraintLayout row with a title-style key label, a body value label, a second body
 * label for an additional value, and an icon. inflate creates the row from its layout and
 * delegates to bind. bind looks up the four children in a fixed order and throws as soon as one is
 * missing. The result exposes each child as a final field alongside the root.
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
import module.libraries.widget.label.WidgetLabelTitleSmall;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateItemCustomBinding implements ViewBinding {
private final ConstraintLayout rootView;

public final WidgetLabelBodySmall formAdditionalValue;


public final AppCompatImageView formIcon;


public final WidgetLabelTitleSmall formKey;


public final WidgetLabelBodySmall formValue;


private ViewTemplateItemCustomBinding( ConstraintLayout rootView,  WidgetLabelBodySmall formAdditionalValue,  AppCompatImageView formIcon,  WidgetLabelTitleSmall formKey,  WidgetLabelBodySmall formValue) {
    this.rootView = rootView;
    this.formAdditionalValue = formAdditionalValue;
    this.formIcon = formIcon;
    this.formKey = formKey;
    this.formValue = formValue;
}

public static ViewTemplateItemCustomBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added afterwards only when attachToParent is true. So the
    // returned binding always wraps the new row rather than parent.
    View root = inflater.inflate(LayoutConstants.view_template_item_custom, parent, false);
    if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ViewTemplateItemCustomBinding bind(View rootView) {
        int id;
// Each lookup records its ID in id before searching, and breaking out leaves that ID for the error
// message. For example, if form_icon and form_value are both absent, the message names form_icon
// because it is checked first.
missingId: {
                id = ViewIdConstants.form_additional_value;
            WidgetLabelBodySmall formAdditionalValue = ViewBindings.findChildViewById(rootView, id);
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

                return new ViewTemplateItemCustomBinding((ConstraintLayout) rootView, formAdditionalValue, formIcon, formKey, formValue);
                }
                // getResourceName turns the numeric ID into its resource name, so the exception
                // message is readable.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                @Override
public ConstraintLayout getRoot() {
        return rootView;
        }
        }
