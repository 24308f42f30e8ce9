/*
 * Binds the item_input_field_template layout, exposing its ConstraintLayout root and one
 * MilaInputText child. inflate creates the layout without attaching it, adds it to the parent on
 * request, then calls bind. bind locates input_field and either builds the binding or throws a
 * NullPointerException carrying the id's resource name.
 */
package module.feature.ppob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.ppob.R;

import module.libraries.common.widget.MilaInputText;

public final class ItemInputFieldTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MilaInputText inputField;

  private ItemInputFieldTemplateBinding(@NonNull ConstraintLayout root,
      @NonNull MilaInputText inputField) {
    this.root = root;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInputFieldTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false turns the root's layout_* attributes into
    // LayoutParams for that parent without adding the view yet.
    View root = inflater.inflate(R.layout.item_input_field_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputFieldTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_field;
      MilaInputText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout at the top of the layout.
      return new ItemInputFieldTemplateBinding((ConstraintLayout) rootView, inputField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
