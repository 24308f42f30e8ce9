/*
 * Binds the selection input layout, a RelativeLayout root with one WidgetFieldMenu, to typed
 * fields. inflate builds the tree from LayoutIds.view_input_selection and delegates to bind, which
 * throws if the menu is not found below the root.
 */
package module.feature.dynamicform.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.LayoutIds;
import resources.ViewIds;

import module.libraries.widget.field.WidgetFieldMenu;

/**
 * A view binding class for the view_input_selection.xml layout file...
 */
public final class ViewInputSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final WidgetFieldMenu dropdownMenu;

  private ViewInputSelectionBinding(@NonNull RelativeLayout root,
      @NonNull WidgetFieldMenu dropdownMenu) {
    this.root = root;
    this.dropdownMenu = dropdownMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewInputSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout root for bind while parent still
    // shapes its layout parameters. Attaching happens only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.view_input_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.dropdown_menu;
      WidgetFieldMenu dropdownMenu = (WidgetFieldMenu) ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout, or the cast throws ClassCastException.
      return new ViewInputSelectionBinding((RelativeLayout) rootView, dropdownMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
