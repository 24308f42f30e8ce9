/*
 * Binds the expense detail fragment layout, a ConstraintLayout root with one FormKeyValueView, to
 * typed fields. inflate, with or without a parent, builds the tree and passes its root to bind.
 * bind throws a NullPointerException naming key_value_view if that view is not found.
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

import id.branero.mila.expense.R;

import module.features.keypair.view.FormKeyValueView;

/**
 * A view binding class for the fragment_detail_expense.xml layout file...
 */
public final class FragmentDetailExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FormKeyValueView keyValueView;

  private FragmentDetailExpenseBinding(@NonNull ConstraintLayout root,
      @NonNull FormKeyValueView keyValueView) {
    this.root = root;
    this.keyValueView = keyValueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDetailExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back for bind. When attachToParent is true,
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_detail_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailExpenseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to the shared throw, where id still holds the
    // missing view's ID.
    missingId: {
      id = R.id.key_value_view;
      FormKeyValueView keyValueView = (FormKeyValueView) ViewBindings.findChildViewById(rootView, id);
      if (keyValueView == null) {
        break missingId;
      }

      return new FragmentDetailExpenseBinding((ConstraintLayout) rootView, keyValueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
