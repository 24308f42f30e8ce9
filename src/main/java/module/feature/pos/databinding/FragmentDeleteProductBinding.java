/*
 * Binds the product-deletion screen and exposes a search field, a result list, an empty-state
 * template and a divider alongside the root ConstraintLayout. inflate builds the tree from
 * fragment_delete_product and hands it to bind. bind resolves the four children in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package module.feature.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.pos.R;

import module.libraries.widget.field.WidgetFieldSearch;
import module.template.collection.state.EmptyStateTemplate;

public final class FragmentDeleteProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateTemplate contentState;

  /**
   * Declared as a plain View, so any view class placed under the divider id binds without a type
   * check; only its absence makes bind fail.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final WidgetFieldSearch searchField;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDeleteProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateTemplate contentState, @NonNull View divider,
      @NonNull WidgetFieldSearch searchField, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentState = contentState;
    this.divider = divider;
    this.searchField = searchField;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_product, parent, false);
    // When true, parent must be non-null; the view is added after inflation because the inflater
    // itself was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_search;
      WidgetFieldSearch searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so each argument is non-null, matching the
      // @NonNull fields.
      return new FragmentDeleteProductBinding((ConstraintLayout) rootView, contentState, divider,
          searchField, recyclerView);
    }
    // id still holds the failed lookup, for example R.id.recycler_view when only the list is
    // absent, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
