/*
 * Binds the text input layout, a RelativeLayout root with one WidgetFieldFreeText, to typed
 * fields. inflate builds the tree from LayoutIds.view_input_text and delegates to bind, which
 * throws a NullPointerException naming free_input_text if that view is not found.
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

import module.libraries.widget.field.WidgetFieldFreeText;

/**
 * A view binding class for the view_input_text.xml layout file...
 */
public final class ViewInputTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final WidgetFieldFreeText freeInputText;

  private ViewInputTextBinding(@NonNull RelativeLayout root,
      @NonNull WidgetFieldFreeText freeInputText) {
    this.root = root;
    this.freeInputText = freeInputText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call returns the layout root rather than parent. parent
    // is still used for layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.free_input_text;
      WidgetFieldFreeText freeInputText = (WidgetFieldFreeText) ViewBindings.findChildViewById(rootView, id);
      if (freeInputText == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; any other root type throws ClassCastException.
      return new ViewInputTextBinding((RelativeLayout) rootView, freeInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
