/*
 * Binds the sheet input layout, a ConstraintLayout root with a DynamicView and an
 * AppCompatImageView, to typed fields. inflate builds the tree from LayoutIds.view_input_sheet and
 * delegates to bind. bind looks up dynamic_form_view first and handle_input second, and throws
 * naming the first one it cannot find.
 */
package module.feature.dynamicform.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.LayoutIds;
import resources.ViewIds;

import module.feature.dynamicform.view.DynamicView;

/**
 * A view binding class for the view_input_sheet.xml layout file...
 */
public final class ViewInputSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DynamicView dynamicFormView;

  @NonNull
  public final AppCompatImageView handleInput;

  private ViewInputSheetBinding(@NonNull ConstraintLayout root,
      @NonNull DynamicView dynamicFormView, @NonNull AppCompatImageView handleInput) {
    this.root = root;
    this.dynamicFormView = dynamicFormView;
    this.handleInput = handleInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewInputSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters,
    // yet returns the root view that bind casts. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(LayoutIds.view_input_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputSheetBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID just looked up, so the exception message reports the missing
    // view. When both views are absent, only dynamic_form_view is reported, since it is checked
    // first.
    missingId: {
      id = ViewIds.dynamic_form_view;
      DynamicView dynamicFormView = (DynamicView) ViewBindings.findChildViewById(rootView, id);
      if (dynamicFormView == null) {
        break missingId;
      }

      id = ViewIds.handle_input;
      AppCompatImageView handleInput = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (handleInput == null) {
        break missingId;
      }

      return new ViewInputSheetBinding((ConstraintLayout) rootView, dynamicFormView, handleInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
