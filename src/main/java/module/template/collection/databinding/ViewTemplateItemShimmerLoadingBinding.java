/*
 * Binds a layout made of a single ShimmerAutoLayout root with no child lookups, so bind needs no
 * id checks and cannot report a missing view.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import module.libraries.widget.shimmer.ShimmerAutoLayout;

import res.R;

/**
 * Use {@link ViewTemplateItemShimmerLoadingBinding#inflate} or
 * {@link ViewTemplateItemShimmerLoadingBinding#bind} to create an instance.
 */
public final class ViewTemplateItemShimmerLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerAutoLayout root;

  @NonNull
  public final ShimmerAutoLayout shimmerContent;

  private ViewTemplateItemShimmerLoadingBinding(@NonNull ShimmerAutoLayout root,
      @NonNull ShimmerAutoLayout shimmerContent) {
    this.root = root;
    this.shimmerContent = shimmerContent;
  }

  @Override
  @NonNull
  public ShimmerAutoLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTemplateItemShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_template_item_shimmer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateItemShimmerLoadingBinding bind(@NonNull View rootView) {
    // A null rootView throws here, with the parameter name as the message, before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // shimmerContent is the root itself, cast once more, so root and shimmerContent refer to the
    // same view; a root of another type fails with ClassCastException.
    ShimmerAutoLayout shimmerContent = (ShimmerAutoLayout) rootView;

    return new ViewTemplateItemShimmerLoadingBinding((ShimmerAutoLayout) rootView, shimmerContent);
  }
}
