/*
 * Binds the view_template_info_item_content layout, whose root view is itself a
 * WidgetLabelBodySmall, so the content field and the root are the same object. inflate builds the
 * view, optionally adds it to parent, and passes it to bind.
 */
package module.template.info.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import module.libraries.widget.label.WidgetLabelBodySmall;

import templateresources.Layout;

public final class ViewTemplateInfoItemContentBinding implements ViewBinding {
  private final WidgetLabelBodySmall rootView;

  public final WidgetLabelBodySmall content;

  private ViewTemplateInfoItemContentBinding(WidgetLabelBodySmall rootView,
      WidgetLabelBodySmall content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public WidgetLabelBodySmall getRoot() {
    return rootView;
  }

  public static ViewTemplateInfoItemContentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the label; a root of any other type fails this
    // cast with ClassCastException.
    WidgetLabelBodySmall content = (WidgetLabelBodySmall) rootView;

    return new ViewTemplateInfoItemContentBinding((WidgetLabelBodySmall) rootView, content);
  }

  public static ViewTemplateInfoItemContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.view_template_info_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
