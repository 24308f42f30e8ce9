/*
 * Binds the item_denom_template layout, a ConstraintLayout whose one required child is a
 * RecyclerView. inflate creates the view detached, adds it to the parent only on request, then
 * bind looks up the recycler and either builds the binding or throws a NullPointerException naming
 * the id.
 */
package module.feature.ppob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.ppob.R;

public final class ItemDenomTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerDenom;

  private ItemDenomTemplateBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerDenom) {
    this.root = root;
    this.recyclerDenom = recyclerDenom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDenomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_denom_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDenomTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerDenom is read from the id recycler_demom, so the layout must keep that exact id
      // spelling or bind throws.
      id = R.id.recycler_demom;
      RecyclerView recyclerDenom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDenom == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top-level view is a ConstraintLayout.
      return new ItemDenomTemplateBinding((ConstraintLayout) rootView, recyclerDenom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
