/*
 * Binds the view_template_info_item_space layout, exposing its root as space. inflate builds the
 * view, optionally adds it to parent, and passes it to bind.
 */
package module.template.info.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import templateresources.Layout;

public final class ViewTemplateInfoItemSpaceBinding implements ViewBinding {
  private final View rootView;

  public final View space;

  private ViewTemplateInfoItemSpaceBinding(View rootView, View space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewTemplateInfoItemSpaceBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and space are the same plain View, so any root type is accepted; only a null root is
    // rejected above.
    View space = rootView;

    return new ViewTemplateInfoItemSpaceBinding(rootView, space);
  }

  public static ViewTemplateInfoItemSpaceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.view_template_info_item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
