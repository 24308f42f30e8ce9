/*
 * View binding for the fragment_otp_forgot layout with two required children, a call-us label and
 * a content state view. inflate builds the layout, and bind finds both children by id.
 */
package module.feature.auth.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.auth.R;

import module.libraries.widget.label.WidgetLabelTitleSmall;
import module.template.collection.state.EmptyStateTemplate;

public final class FragmentOtpForgotBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final WidgetLabelTitleSmall btCallUs;

  public final EmptyStateTemplate contentState;

  private FragmentOtpForgotBinding(ConstraintLayout rootView,
      WidgetLabelTitleSmall btCallUs, EmptyStateTemplate contentState) {
    this.rootView = rootView;
    this.btCallUs = btCallUs;
    this.contentState = contentState;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOtpForgotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOtpForgotBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the inflated root, not the parent, reaches
    // bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_otp_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOtpForgotBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // bt_call_us is checked before content_state, so when both are missing the message names
      // bt_call_us.
      id = R.id.bt_call_us;
      WidgetLabelTitleSmall btCallUs = ViewBindings.findChildViewById(rootView, id);
      if (btCallUs == null) {
        break missingId;
      }

      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentOtpForgotBinding((ConstraintLayout) rootView, btCallUs, contentState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child always ends in this exception; no binding with a null field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
