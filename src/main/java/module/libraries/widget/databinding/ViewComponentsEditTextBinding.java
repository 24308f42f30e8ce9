/*
 * Exposes an edit text component's root, its clear button and its text field. inflate builds the
 * view_components_edit_text layout and passes it to bind, which resolves clear_field and
 * edit_field by ID and throws with the name of the first one absent. Both root and container refer
 * to the inflated root view.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.ResourceIds;
import resources.ResourceLayouts;

public final class ViewComponentsEditTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Holds the same object as root, since bind passes rootView for both.
   */
  public final ConstraintLayout container;

  public final AppCompatImageView clearButton;

  public final AppCompatEditText editText;

  private ViewComponentsEditTextBinding(ConstraintLayout root,
      ConstraintLayout container, AppCompatImageView clearButton,
      AppCompatEditText editText) {
    this.root = root;
    this.container = container;
    this.clearButton = clearButton;
    this.editText = editText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ViewComponentsEditTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done by addView and only when
    // attachToParent is true.
    View root = inflater.inflate(ResourceLayouts.view_components_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewComponentsEditTextBinding bind(View rootView) {
    // A missing view breaks out with its ID so the error can name it.
                int id;
                                    missingId: {
              // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
              // ClassCastException rather than the missing-view error.
              ConstraintLayout container = (ConstraintLayout) rootView;
              id = ResourceIds.clear_field;
              AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
              if (clearButton == null) {
                                  break missingId;
 }

              // Checked after clear_field, so a tree lacking both views reports clear_field.
              id = ResourceIds.edit_field;
              AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
              if (editText == null) {
                break missingId;
              }

              return new ViewComponentsEditTextBinding((ConstraintLayout) rootView, container,
                  clearButton, editText);
            }
                                    // id names the view whose lookup failed; its resource name
                                    // completes the exception message.
                                    String missingId =
              rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
