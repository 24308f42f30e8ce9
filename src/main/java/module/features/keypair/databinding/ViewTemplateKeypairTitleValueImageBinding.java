/*
 * Binds a ConstraintLayout row with a subtitle-style key, a body-small value and an icon. inflate
 * creates the row from its layout and calls bind. bind finds key, value and icon in that order,
 * and throws a NullPointerException with the resource name of the first one absent. The views it
 * finds become final fields that callers read.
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

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateKeypairTitleValueImageBinding implements ViewBinding {
private final ConstraintLayout rootView;

public final WidgetLabelSubtitle formKey;


public final WidgetLabelBodySmall formValue;


/**
 * Unlike the other form children, this one is looked up under the ID named icon, not form_icon.
 */
public final AppCompatImageView formIcon;


private ViewTemplateKeypairTitleValueImageBinding( ConstraintLayout rootView,  WidgetLabelSubtitle formKey,  WidgetLabelBodySmall formValue,  AppCompatImageView formIcon) {
    this.rootView = rootView;
    this.formKey = formKey;
    this.formValue = formValue;
    this.formIcon = formIcon;
}

public static ViewTemplateKeypairTitleValueImageBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, so the returned binding wraps the row itself. The flag alone
    // decides whether addView attaches it.
    View root = inflater.inflate(LayoutConstants.view_template_keypair_title_value_image, parent, false);
    if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ViewTemplateKeypairTitleValueImageBinding bind(View rootView) {
        int id;
// id is reassigned before each lookup, and a break leaves it at the one that failed. For example,
// a layout lacking only icon passes key and value, then reports icon.
missingId: {
        id = ViewIdConstants.form_key;
        WidgetLabelSubtitle formKey = ViewBindings.findChildViewById(rootView, id);
        if (formKey == null) {
        break missingId;
        }

        id = ViewIdConstants.form_value;
        WidgetLabelBodySmall formValue = ViewBindings.findChildViewById(rootView, id);
        if (formValue == null) {
        break missingId;
        }

        id = ViewIdConstants.icon;
        AppCompatImageView formIcon = ViewBindings.findChildViewById(rootView, id);
        if (formIcon == null) {
        break missingId;
        }

                return new ViewTemplateKeypairTitleValueImageBinding((ConstraintLayout) rootView, formKey, formValue, formIcon);
                }
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                @Override
public ConstraintLayout getRoot() {
        return rootView;
        }
        }
