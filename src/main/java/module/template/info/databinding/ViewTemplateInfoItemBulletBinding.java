/*
 * Wraps the view tree of the view_template_info_item_bullet layout, a ConstraintLayout holding two
 * WidgetLabelBodySmall labels, and exposes those labels as fields. inflate builds the tree and
 * hands it to bind. bind looks up both children by ID and throws a NullPointerException naming the
 * first missing ID rather than returning a partly filled binding.
 */
package module.template.info.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelBodySmall;

import templateresources.Id;
import templateresources.Layout;

public final class ViewTemplateInfoItemBulletBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final WidgetLabelBodySmall body;

  public final WidgetLabelBodySmall bullet;

  private ViewTemplateInfoItemBulletBinding(ConstraintLayout rootView,
      WidgetLabelBodySmall body, WidgetLabelBodySmall bullet) {
    this.rootView = rootView;
    this.body = body;
    this.bullet = bullet;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewTemplateInfoItemBulletBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID being searched, so the
    // code after it reports that exact ID.
    missingId: {
      id = Id.body_item;
      WidgetLabelBodySmall body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = Id.bullet_item;
      WidgetLabelBodySmall bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      return new ViewTemplateInfoItemBulletBinding((ConstraintLayout) rootView, body, bullet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewTemplateInfoItemBulletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still supplies layout
    // parameters; attachment is done by hand below.
    View root = inflater.inflate(Layout.view_template_info_item_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
