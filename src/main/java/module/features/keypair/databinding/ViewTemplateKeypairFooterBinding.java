/*
 * Wraps the footer layout, whose root is itself a body text label. There are no children to look
 * up, and getRoot returns the label directly.
 */
package module.features.keypair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import module.libraries.widget.label.WidgetLabelBody;

import app.res2.LayoutConstants;

public final class ViewTemplateKeypairFooterBinding implements ViewBinding {
private final WidgetLabelBody rootView;


private ViewTemplateKeypairFooterBinding( WidgetLabelBody rootView) {
this.rootView=rootView;
        }

public static ViewTemplateKeypairFooterBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutConstants.view_template_keypair_footer, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ViewTemplateKeypairFooterBinding bind(View rootView) {
        // A null root is rejected here with a NullPointerException naming the parameter. A
        // non-null root that is not a WidgetLabelBody fails at the cast below.
        if (rootView == null) {
        throw new NullPointerException("rootView");
        }

        return new ViewTemplateKeypairFooterBinding((WidgetLabelBody) rootView);
        }
@Override
 public WidgetLabelBody getRoot() {
        return rootView;
        }

        }
