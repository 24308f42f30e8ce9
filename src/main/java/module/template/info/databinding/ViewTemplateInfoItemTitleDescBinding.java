/*
 * Wraps the view_template_info_item_title_desc layout, a ConstraintLayout holding a
 * WidgetLabelTitle and a WidgetLabelBodySmall, and exposes them as title and desc. inflate builds
 * the tree and passes it to bind, which looks up both children by ID. If either child is missing,
 * bind throws a NullPointerException naming the first ID it could not find.
 */
package module.template.info.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitle;

import templateresources.Id;
import templateresources.Layout;

public final class ViewTemplateInfoItemTitleDescBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final WidgetLabelBodySmall desc;

  public final WidgetLabelTitle title;

  private ViewTemplateInfoItemTitleDescBinding(ConstraintLayout rootView,
      WidgetLabelBodySmall desc, WidgetLabelTitle title) {
    this.rootView = rootView;
    this.desc = desc;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewTemplateInfoItemTitleDescBinding bind(View rootView) {
    int id;
    // desc is searched before title, so when both are absent the error names only desc_item.
    missingId: {
      id = Id.desc_item;
      WidgetLabelBodySmall desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = Id.title_item;
      WidgetLabelTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewTemplateInfoItemTitleDescBinding((ConstraintLayout) rootView, desc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewTemplateInfoItemTitleDescBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.view_template_info_item_title_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
