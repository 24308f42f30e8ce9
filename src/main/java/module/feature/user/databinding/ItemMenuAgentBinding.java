/*
 * Binds an item_menu_agent row to its icon image and name label. inflate builds the view and hands
 * it to bind, and bind can also wrap a root that already exists; either way the binding is only
 * created when both children are found. A missing child ends in a NullPointerException that
 * carries its resource name.
 */
package module.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.user.R;

import androidx.appcompat.widget.AppCompatImageView;
import module.libraries.widget.label.WidgetLabelBodySmall;

/**
 * One menu of the agent home grid (user/infoagent/adapter/MenuAgentAdapter): icon and name.
 */
public final class ItemMenuAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final WidgetLabelBodySmall name;

  private ItemMenuAgentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageIcon, @NonNull WidgetLabelBodySmall name) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params;
    // with attachToParent true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_menu_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuAgentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, image_icon then name, and id holds the one being checked. If both
    // are missing, the error names image_icon, because the block is left at the first failure.
    missingId: {
      id = R.id.image_icon;
      // findChildViewById searches the descendants of the root, so the root's own id is never
      // matched here.
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.name;
      WidgetLabelBodySmall name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMenuAgentBinding((LinearLayout) rootView, imageIcon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
