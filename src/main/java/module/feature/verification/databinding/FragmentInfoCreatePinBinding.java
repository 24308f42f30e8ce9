/*
 * Binds fragment_info_create_pin to its single solid button. inflate creates the layout and bind
 * resolves the button, so the button is known to exist once a binding is returned. A missing
 * create_button ends in a NullPointerException naming that id.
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
 * The create-PIN info screen: its button starts the password check.
 */
public final class FragmentInfoCreatePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from create_button inside the root; it is never null after construction.
   */
  @NonNull
  public final WidgetButtonSolid createButton;

  private FragmentInfoCreatePinBinding(@NonNull LinearLayout rootView, @NonNull WidgetButtonSolid createButton) {
    this.rootView = rootView;
    this.createButton = createButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoCreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout params; the root is attached below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_info_create_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoCreatePinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the lookup so the exception after the block can name it.
      id = R.id.create_button;
      WidgetButtonSolid createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentInfoCreatePinBinding((LinearLayout) rootView, createButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
