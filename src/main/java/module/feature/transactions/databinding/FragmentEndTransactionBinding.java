/*
 * Binds the fragment_end_transaction layout, keeping its ConstraintLayout root and the one
 * LottieAnimationView found under it. inflate builds the tree and passes it to bind, and bind can
 * also be called on a tree that is already inflated.
 */
package module.feature.transactions.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import id.branero.mila.transactions.R;

public final class FragmentEndTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottyContainer;

  private FragmentEndTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottyContainer) {
    this.rootView = rootView;
    this.lottyContainer = lottyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_end_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndTransactionBinding bind(@NonNull View rootView) {
    int id;
    // If lotty_container is missing, the break skips the constructor and the resource name of that
    // id goes into the exception message.
    missingId: {
      id = R.id.lotty_container;
      LottieAnimationView lottyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lottyContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentEndTransactionBinding((ConstraintLayout) rootView, lottyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
