/*
 * Binds fragment_success_create_pin to its single solid button. Both inflate overloads end in
 * bind, and bind also wraps an existing root; it returns a binding only when start_trx_button is
 * present under the root. Otherwise it throws NullPointerException with that id's resource name.
 */
package module.feature.verification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.verification.R;

import module.libraries.widget.button.WidgetButtonSolid;

/**
 * The PIN-created screen: its button closes the verification flow.
 */
public final class FragmentSuccessCreatePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from start_trx_button; it is never null after construction.
   */
  @NonNull
  public final WidgetButtonSolid startTrxButton;

  private FragmentSuccessCreatePinBinding(@NonNull LinearLayout rootView, @NonNull WidgetButtonSolid startTrxButton) {
    this.rootView = rootView;
    this.startTrxButton = startTrxButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessCreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_success_create_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessCreatePinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup so the exception after the block can name the missing
      // view.
      id = R.id.start_trx_button;
      WidgetButtonSolid startTrxButton = ViewBindings.findChildViewById(rootView, id);
      if (startTrxButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSuccessCreatePinBinding((LinearLayout) rootView, startTrxButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
