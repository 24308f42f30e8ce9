/*
 * Binds a ConstraintLayout row made of an icon, a key label and a value label, with both labels
 * body-sized. inflate creates the row from its layout and passes the root to bind. bind resolves
 * the three children in the order icon, key, value, and throws a NullPointerException naming the
 * first one it cannot find.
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

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateItemFixedKeyBinding implements ViewBinding {
private final ConstraintLayout rootView;

public final AppCompatImageView formIcon;


public final WidgetLabelBodySmall formKey;


public final WidgetLabelBodySmall formValue;


private ViewTemplateItemFixedKeyBinding( ConstraintLayout rootView,  AppCompatImageView formIcon,  WidgetLabelBodySmall formKey,  WidgetLabelBodySmall formValue) {
    this.rootView = rootView;
    this.formIcon = formIcon;
    this.formKey = formKey;
    this.formValue = formValue;
}

public static ViewTemplateItemFixedKeyBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent for layout params but not attached. The flag and the addView
    // below decide attachment.
    View root = inflater.inflate(LayoutConstants.view_template_item_fixed_key, parent, false);
    if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ViewTemplateItemFixedKeyBinding bind(View rootView) {
        int id;
// Breaking out of this block skips the return and reaches the throw, with id still holding the ID
// of the failed lookup.
missingId: {
                id = ViewIdConstants.form_icon;
            AppCompatImageView formIcon = ViewBindings.findChildViewById(rootView, id);
        if (formIcon == null) {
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

                // The root is cast to ConstraintLayout here. A root of another type fails with a
                // ClassCastException only after all three children were found.
                return new ViewTemplateItemFixedKeyBinding((ConstraintLayout) rootView, formIcon, formKey, formValue);
                }
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                @Override
public ConstraintLayout getRoot() {
        return rootView;
        }
        }
