/*
 * Holds typed references to a key label, a value label and a guideline inside a ConstraintLayout
 * row. inflate builds the row from its layout, optionally adds it to parent, and hands the root to
 * bind. bind finds each child by ID and fails fast if any is absent. The references never change
 * once built, so callers set text on formKey and formValue directly.
 */
package module.features.keypair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import module.libraries.widget.label.WidgetLabelBodySmall;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateItemBinding implements ViewBinding {
private final ConstraintLayout rootView;

public final Guideline formGuideline;


public final WidgetLabelBodySmall formKey;


public final WidgetLabelBodySmall formValue;


private ViewTemplateItemBinding( ConstraintLayout rootView,  Guideline formGuideline,  WidgetLabelBodySmall formKey,  WidgetLabelBodySmall formValue) {
        this.rootView = rootView;
        this.formGuideline = formGuideline;
        this.formKey = formKey;
        this.formValue = formValue;
        }

public static ViewTemplateItemBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params without attaching. addView
    // does the attaching, so the returned binding always wraps the inflated row. A null parent
    // only works with attachToParent false, because addView would otherwise be called on null.
    View root = inflater.inflate(LayoutConstants.view_template_item, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ViewTemplateItemBinding bind(View rootView) {
        int id;
// id is set before each lookup, so on a break it names the first child that was not found.
missingId: {
                id = ViewIdConstants.form_guideline;
            Guideline formGuideline = ViewBindings.findChildViewById(rootView, id);
        if (formGuideline == null) {
                break missingId;
                }

                id = ViewIdConstants.form_key;
            WidgetLabelBodySmall formKey = ViewBindings.findChildViewById(rootView, id);
        if (formKey == null) {
                break missingId;
                }

                id = ViewIdConstants.form_value;
            WidgetLabelBodySmall formValue = ViewBindings.findChildViewById(rootView, id);
        if (formValue == null) {
                break missingId;
                }

                return new ViewTemplateItemBinding((ConstraintLayout) rootView, formGuideline, formKey, formValue);
                }
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                @Override
public ConstraintLayout getRoot() {
        return rootView;
        }

        }
