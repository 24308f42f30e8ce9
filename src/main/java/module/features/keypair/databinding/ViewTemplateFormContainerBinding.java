/*
 * Binds view_template_form_container, whose root view is itself a RecyclerView. No child lookup is
 * done, and both rootView and list hold the same RecyclerView. inflate creates the view, attaches
 * it to parent on request, and then binds it.
 */
package module.features.keypair.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutConstants;

public final class ViewTemplateFormContainerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private ViewTemplateFormContainerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateFormContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the RecyclerView itself, not parent, is returned and bound.
    View root = inflater.inflate(LayoutConstants.view_template_form_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateFormContainerBinding bind(@NonNull View rootView) {
    // This check is the only null guard, since bind performs no lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list is the root itself, so the layout's root must be a RecyclerView or this cast throws
    // ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new ViewTemplateFormContainerBinding((RecyclerView) rootView, list);
  }
}
