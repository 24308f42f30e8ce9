/*
 * Wraps the print layout, whose root is a RecyclerView. The binding has no children to find, and
 * getRoot returns the list itself for callers to configure.
 */
package module.features.keypair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res2.LayoutConstants;

public final class ViewTemplatePrintPdfBinding implements ViewBinding {
private final RecyclerView rootView;


private ViewTemplatePrintPdfBinding( RecyclerView rootView) {
this.rootView=rootView;
}

public static ViewTemplatePrintPdfBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and attaching is left to the flag below.
    View root = inflater.inflate(LayoutConstants.view_template_print_pdf, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ViewTemplatePrintPdfBinding bind(View rootView) {
        // A null root fails here with the parameter's name. A root that is not a RecyclerView
        // fails at the cast below with a ClassCastException.
        if (rootView == null) {
        throw new NullPointerException("rootView");
        }

        return new ViewTemplatePrintPdfBinding((RecyclerView) rootView);
        }
@Override
 public RecyclerView getRoot() {
        return rootView;
        }

        }
