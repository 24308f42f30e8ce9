/*
 * Binds the view_components_field_search layout, whose root ConstraintLayout is exposed twice,
 * through getRoot and as containerLayout, alongside a clear icon, an edit text and an icon image.
 * inflate builds the tree and calls bind. bind checks the three children by ID and throws, naming
 * the first one that is absent.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.R;

public final class ViewComponentsFieldSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field are seen through
   * both.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView iconImage;

  private ViewComponentsFieldSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatImageView clearIcon,
      @NonNull AppCompatEditText editText, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.clearIcon = clearIcon;
    this.editText = editText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentsFieldSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; with it false, parent only supplies
    // layout parameters and may be null.
    View root = inflater.inflate(R.layout.view_components_field_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentsFieldSearchBinding bind(@NonNull View rootView) {
    int id;
    // The container needs no lookup and cannot be absent. However, if the root is some other view
    // type, the cast below throws ClassCastException before any child is checked.
    missingId: {
      // The root view itself serves as the container layout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.clear_field;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.edit_field;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.icon_field;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new ViewComponentsFieldSearchBinding((ConstraintLayout) rootView, containerLayout,
          clearIcon, editText, iconImage);
    }
    // id is always assigned here, since every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
