/*
 * Binds view_template_expand_action: a ConstraintLayout root holding an action image and a small
 * title label exposed as key. inflate builds the tree and hands its root to bind. bind resolves
 * form_action, then form_key, and returns a binding only when both are present. Otherwise it
 * throws a NullPointerException whose message gives the missing id's resource name.
 */
package module.features.keypair.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelTitleSmall;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateExpandActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView action;

  @NonNull
  public final WidgetLabelTitleSmall key;

  private ViewTemplateExpandActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView action, @NonNull WidgetLabelTitleSmall key) {
    this.rootView = rootView;
    this.action = action;
    this.key = key;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateExpandActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater still uses parent for layout params but returns the inflated
    // root.
    View root = inflater.inflate(LayoutConstants.view_template_expand_action, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateExpandActionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // form_action is looked up before form_key, so it is the id named when both are missing.
      id = ViewIdConstants.form_action;
      AppCompatImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = ViewIdConstants.form_key;
      WidgetLabelTitleSmall key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new ViewTemplateExpandActionBinding((ConstraintLayout) rootView, action, key);
    }
    // The resource name makes the failure readable instead of showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
