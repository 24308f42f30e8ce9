/*
 * Binds the done expense fragment layout, a ConstraintLayout root with one RecyclerView, to typed
 * fields. The one-argument inflate delegates with a null parent and no attaching. The
 * three-argument form inflates the layout and hands its root to bind, which throws if
 * recycler_done_expense is missing.
 */
package module.feature.expense.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.branero.mila.expense.R;

/**
 * A view binding class for the fragment_done_expense.xml layout file...
 */
public final class FragmentDoneExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerDoneExpense;

  private FragmentDoneExpenseBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerDoneExpense) {
    this.root = root;
    this.recyclerDoneExpense = recyclerDoneExpense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDoneExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoneExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation returns the layout root for bind. Attaching happens
    // afterwards, only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_done_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoneExpenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_done_expense;
      RecyclerView recyclerDoneExpense = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerDoneExpense == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException; the
      // RecyclerView itself came from the lookup above.
      return new FragmentDoneExpenseBinding((ConstraintLayout) rootView, recyclerDoneExpense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
