/*
 * Wraps the info box layout, whose root is a FrameLayout with no children looked up. Callers
 * either inflate the layout or bind a view that is already inflated, then reach it through
 * getRoot.
 */
package module.features.keypair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.res2.LayoutConstants;

public final class ViewTemplateInfoBoxBinding implements ViewBinding {
 private final FrameLayout rootView;


private ViewTemplateInfoBoxBinding( FrameLayout rootView) {
this.rootView=rootView;
}

public static  ViewTemplateInfoBoxBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent with attach set to false, so parent supplies the layout
    // params. This method then decides about attaching on its own.
    View root = inflater.inflate(LayoutConstants.view_template_info_box, parent, false);
    if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static  ViewTemplateInfoBoxBinding bind(View rootView) {
        if (rootView == null) {
        throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails at this cast with a ClassCastException.
        return new ViewTemplateInfoBoxBinding((FrameLayout) rootView);
        }
@Override
 public FrameLayout getRoot() {
        return rootView;
        }

        }
