/*
 * Exposes a RecyclerView as the root view of this ViewBinding, returned unchanged by getRoot.
 */
package module.feature.transaction.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewTemplateInputTipsBinding implements ViewBinding {
  private RecyclerView rootView;

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }
}
