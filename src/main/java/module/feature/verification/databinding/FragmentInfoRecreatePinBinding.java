/*
 * Binds fragment_info_recreate_pin to its two buttons, a solid create button and a ghost close
 * button. inflate builds the layout and passes it to bind, and bind returns a binding only when
 * both buttons are found. Otherwise it throws NullPointerException with the first missing id.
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

import module.libraries.widget.button.WidgetButtonGhost;
import module.libraries.widget.button.WidgetButtonSolid;

/**
 * The blocked-PIN info screen: create a new PIN or close.
 */
public final class FragmentInfoRecreatePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetButtonSolid createButton;

  /**
   * Resolved from close_button; like createButton, it is never null after construction.
   */
  @NonNull
  public final WidgetButtonGhost closeButton;

  private FragmentInfoRecreatePinBinding(@NonNull LinearLayout rootView, @NonNull WidgetButtonSolid createButton, @NonNull WidgetButtonGhost closeButton) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoRecreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoRecreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching happens in the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_info_recreate_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoRecreatePinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // create_button is checked first, so if both buttons are missing the message names
      // create_button.
      id = R.id.create_button;
      WidgetButtonSolid createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      // id now holds close_button, so a failure here names that view.
      id = R.id.close_button;
      WidgetButtonGhost closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentInfoRecreatePinBinding((LinearLayout) rootView, createButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
