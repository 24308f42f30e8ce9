/*
 * Binds a LinearLayout holding a body key label and a body-small value label. inflate builds it
 * from its layout and hands the root to bind. bind finds key, then value, by ID and throws a
 * NullPointerException naming the first one missing. On success, both labels and the root are kept
 * in final fields.
 */
package module.features.keypair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.label.WidgetLabelBodySmall;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateReferenceBinding implements ViewBinding {
private final LinearLayout rootView;

public final WidgetLabelBody formKey;


public final WidgetLabelBodySmall formValue;


private ViewTemplateReferenceBinding( LinearLayout rootView,  WidgetLabelBody formKey,  WidgetLabelBodySmall formValue) {
this.rootView = rootView;
        this.formKey = formKey;
        this.formValue = formValue;
        }

public static ViewTemplateReferenceBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params but is not attached to here. addView does that only when asked,
    // and the binding still wraps the new view.
    View root = inflater.inflate(LayoutConstants.view_template_reference, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ViewTemplateReferenceBinding bind(View rootView) {
        int id;
// id tracks the lookup in progress, so a break leaves it at the missing child. A layout lacking
// both children reports form_key.
missingId: {
                id = ViewIdConstants.form_key;
            WidgetLabelBody formKey = ViewBindings.findChildViewById(rootView, id);
        if (formKey == null) {
                break missingId;
                }

                id = ViewIdConstants.form_value;
            WidgetLabelBodySmall formValue = ViewBindings.findChildViewById(rootView, id);
        if (formValue == null) {
                break missingId;
                }

                return new ViewTemplateReferenceBinding((LinearLayout) rootView, formKey, formValue);
                }
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                @Override
public LinearLayout getRoot() {
        return rootView;
        }
        }
