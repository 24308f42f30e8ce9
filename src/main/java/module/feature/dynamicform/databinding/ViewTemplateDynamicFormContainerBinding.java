/*
 * Binds the dynamic form container layout, whose root is itself the RecyclerView. inflate builds
 * it from LayoutIds.view_template_dynamic_form_container, and bind wraps the root without any
 * child lookup.
 */
package module.feature.dynamicform.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;

/**
 * A view binding class for the view_template_dynamic_form_container.xml layout file...
 */
public final class ViewTemplateDynamicFormContainerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewTemplateDynamicFormContainerBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ViewTemplateDynamicFormContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_template_dynamic_form_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateDynamicFormContainerBinding bind(@NonNull View rootView) {
    // There is no child to look up, so the only check is for a null root, which fails with the
    // bare message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    // root and recyclerView end up referencing the same object.
    return new ViewTemplateDynamicFormContainerBinding((RecyclerView) rootView, recyclerView);
  }
}
