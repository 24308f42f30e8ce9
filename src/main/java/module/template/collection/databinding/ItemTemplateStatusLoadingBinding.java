/*
 * Binds the item_template_status_loading layout, whose root is itself a ShimmerAutoLayout, so no
 * children are looked up by id. inflate creates the view and calls bind, which checks for null,
 * casts the root and stores that same view in both rootView and shimmerAutoLayout.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import module.libraries.widget.shimmer.ShimmerAutoLayout;

import res.R;

public final class ItemTemplateStatusLoadingBinding implements ViewBinding {
    @NonNull
    private final ShimmerAutoLayout rootView;

    @NonNull
    public final ShimmerAutoLayout shimmerAutoLayout;

    private ItemTemplateStatusLoadingBinding(@NonNull ShimmerAutoLayout rootView,
            @NonNull ShimmerAutoLayout shimmerAutoLayout) {
        this.rootView = rootView;
        this.shimmerAutoLayout = shimmerAutoLayout;
    }

    @Override
    @NonNull
    public ShimmerAutoLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTemplateStatusLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the returned view is the shimmer root itself; it is attached
        // below only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_template_status_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateStatusLoadingBinding bind(@NonNull View rootView) {
        // Without this check the cast below would accept null, because casting null never throws,
        // and the binding would hold null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        ShimmerAutoLayout shimmerAutoLayout = (ShimmerAutoLayout) rootView;
        return new ItemTemplateStatusLoadingBinding(shimmerAutoLayout, shimmerAutoLayout);
    }
}
