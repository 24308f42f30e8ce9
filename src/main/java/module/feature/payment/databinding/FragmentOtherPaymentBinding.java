/*
 * Binds the fragment_other_payment layout, a FrameLayout with a loading indicator and a list.
 * inflate builds the tree, then bind looks up the two children and either returns a binding
 * holding both or throws an error naming the one it could not find.
 */
package module.feature.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.payment.R;

public final class FragmentOtherPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ContentLoadingProgressBar applies its own show and hide delays through show() and hide();
   * calling setVisibility directly skips that timing.
   */
  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final RecyclerView recOtherPayment;

  private FragmentOtherPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull RecyclerView recOtherPayment) {
    this.rootView = rootView;
    this.prgLoading = prgLoading;
    this.recOtherPayment = recOtherPayment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured only through the addView below, never by the inflater.
    View root = inflater.inflate(R.layout.fragment_other_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.prg_loading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rec_other_payment;
      RecyclerView recOtherPayment = ViewBindings.findChildViewById(rootView, id);
      if (recOtherPayment == null) {
        break missingId;
      }

      // Both lookups passed, so both fields really are non-null, as their annotations state.
      return new FragmentOtherPaymentBinding((FrameLayout) rootView, prgLoading, recOtherPayment);
    }
    // If the layout has prg_loading but not rec_other_payment, id equals rec_other_payment here,
    // and that name appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
