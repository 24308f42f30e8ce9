/*
 * Binds a ConstraintLayout row where a guideline positions the labels, the key stays body-small,
 * and the value uses a title-sized label. inflate creates the row and hands it to bind, which
 * resolves guideline, key and value by ID in that order. The first missing child ends the search
 * and is reported by resource name in a NullPointerException. Otherwise all three are held in
 * final fields.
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
import module.libraries.widget.label.WidgetLabelTitle;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateItemValueHightlightBinding implements ViewBinding {
private final ConstraintLayout rootView;

public final Guideline formGuideline;


public final WidgetLabelBodySmall formKey;


public final WidgetLabelTitle formValue;


private ViewTemplateItemValueHightlightBinding( ConstraintLayout rootView,  Guideline formGuideline,  WidgetLabelBodySmall formKey,  WidgetLabelTitle formValue) {
    this.rootView = rootView;
    this.formGuideline = formGuideline;
    this.formKey = formKey;
    this.formValue = formValue;
}

public static ViewTemplateItemValueHightlightBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. addView below attaches it only on request, and would
    // throw if parent is null.
    View root = inflater.inflate(LayoutConstants.view_template_item_value_hightlight, parent, false);
    if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ViewTemplateItemValueHightlightBinding bind(View rootView) {
        int id;
missingId: {
                id = ViewIdConstants.form_guideline;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when nothing matches.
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
        WidgetLabelTitle formValue = ViewBindings.findChildViewById(rootView, id);
        if (formValue == null) {
        break missingId;
        }

                return new ViewTemplateItemValueHightlightBinding((ConstraintLayout) rootView, formGuideline, formKey, formValue);
                }
                // This line is reached only by a break, so id here always holds the ID whose
                // lookup returned null.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                @Override
public ConstraintLayout getRoot() {
        return rootView;
        }
        }
