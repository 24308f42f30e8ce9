/*
 * Binds the finish-delivery layout, a ConstraintLayout root holding one Lottie animation view.
 * inflate inflates without attaching, attaches only when asked, and hands the root to bind, which
 * returns an instance only if lotty_container is found.
 */
package module.mila.feature.delivery.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import id.branero.mila.delivery.R;

public final class FragmentFinishDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as LottieAnimationView so callers can drive the animation directly. A view of
   * another class under lotty_container makes bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieContainer;

  private FragmentFinishDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieContainer) {
    this.rootView = rootView;
    this.lottieContainer = lottieContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_finish_delivery, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishDeliveryBinding bind(@NonNull View rootView) {
    // Finds the required child view; a missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.lotty_container;
      LottieAnimationView lottieContainer = ViewBindings.findChildViewById(rootView, id);
      if (lottieContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentFinishDeliveryBinding((ConstraintLayout) rootView, lottieContainer);
    }
    // There is one lookup, so this line runs only when lotty_container is missing, and the message
    // always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
