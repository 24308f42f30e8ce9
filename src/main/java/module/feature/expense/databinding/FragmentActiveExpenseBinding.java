/*
 * Binds the active expense fragment layout, a ConstraintLayout root with one RecyclerView, to
 * typed fields. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument form inflates the layout and passes its root to bind, which throws if
 * recycler_active_expense is not found.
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
 * A view binding class for the fragment_active_expense.xml layout file...
 */
public final class FragmentActiveExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerActiveExpense;

  private FragmentActiveExpenseBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerActiveExpense) {
    this.root = root;
    this.recyclerActiveExpense = recyclerActiveExpense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentActiveExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is allowed here only because attachToParent is false, so addView is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the layout root itself, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_active_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveExpenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_active_expense;
      RecyclerView recyclerActiveExpense = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerActiveExpense == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentActiveExpenseBinding((ConstraintLayout) rootView, recyclerActiveExpense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
