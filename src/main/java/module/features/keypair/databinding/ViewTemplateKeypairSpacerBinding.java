/*
 * Wraps the spacer layout, whose root is a plain View with no children to find.
 */
package module.features.keypair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.res2.LayoutConstants;

public final class ViewTemplateKeypairSpacerBinding implements ViewBinding {
 private final View rootView;

 /**
  * This is the same object as rootView, exposed under a second name, so it never differs from
  * getRoot.
  */
 public final View spacer;


private ViewTemplateKeypairSpacerBinding( View rootView,  View spacer) {
        this.rootView = rootView;
        this.spacer = spacer;
        }

public static ViewTemplateKeypairSpacerBinding inflate(LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and attaching happens below when requested.
    View root = inflater.inflate(LayoutConstants.view_template_keypair_spacer, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ViewTemplateKeypairSpacerBinding bind(View rootView) {
        if (rootView == null) {
        throw new NullPointerException("rootView");
        }

        // The layout's spacer is its root, so no lookup is done and the root is reused.
        View spacer = rootView;

        return new ViewTemplateKeypairSpacerBinding(rootView, spacer);
        }
@Override
 public View getRoot() {
        return rootView;
        }

        }
