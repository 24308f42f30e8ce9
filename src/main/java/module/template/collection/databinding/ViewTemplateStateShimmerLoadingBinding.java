/*
 * Binds a layout whose root is a RecyclerView with no named children, so the binding holds just
 * that root and bind performs no id lookups.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import res.R;

/**
 * Use {@link ViewTemplateStateShimmerLoadingBinding#inflate} or
 * {@link ViewTemplateStateShimmerLoadingBinding#bind} to create an instance.
 */
public final class ViewTemplateStateShimmerLoadingBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  private ViewTemplateStateShimmerLoadingBinding(@NonNull RecyclerView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ViewTemplateStateShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the RecyclerView itself is returned with layout params from
    // parent; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_template_state_shimmer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateStateShimmerLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be a RecyclerView; any other class throws
    // ClassCastException.
    return new ViewTemplateStateShimmerLoadingBinding((RecyclerView) rootView);
  }
}
