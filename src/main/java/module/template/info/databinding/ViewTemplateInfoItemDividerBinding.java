/*
 * Binds the view_template_info_item_divider layout, whose root is a WidgetDividerHorizontal, so
 * divider and the root are the same object. inflate builds the view, optionally adds it to parent,
 * and then passes it to bind.
 */
package module.template.info.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import module.libraries.widget.divider.WidgetDividerHorizontal;

import templateresources.Layout;

public final class ViewTemplateInfoItemDividerBinding implements ViewBinding {
  private final WidgetDividerHorizontal rootView;

  public final WidgetDividerHorizontal divider;

  private ViewTemplateInfoItemDividerBinding(WidgetDividerHorizontal rootView,
      WidgetDividerHorizontal divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  public WidgetDividerHorizontal getRoot() {
    return rootView;
  }

  public static ViewTemplateInfoItemDividerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    WidgetDividerHorizontal divider = (WidgetDividerHorizontal) rootView;

    return new ViewTemplateInfoItemDividerBinding((WidgetDividerHorizontal) rootView, divider);
  }

  public static ViewTemplateInfoItemDividerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.view_template_info_item_divider, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
