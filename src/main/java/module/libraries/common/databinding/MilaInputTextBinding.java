/*
 * Holds typed references to the views of the FeatureNames.mila_input_text layout, so callers can
 * reach each widget without their own lookups. inflate builds the layout, optionally adds it to a
 * parent, and hands it to bind. bind can also be called directly on a view that was inflated
 * elsewhere. bind finds each required child by id, casts it to its widget type and passes them all
 * to the private constructor. As a result, a binding either holds every view or is never created,
 * and all of its fields are set once and never reassigned.
 */
package module.libraries.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.FeatureNames;
import resources.ViewIds;

public final class MilaInputTextBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot. bind takes it straight from the rootView it was
   * given.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageButton buttonIconRight;

  /**
   * This is the same object as root, because bind assigns both from rootView. Unlike root, it is
   * public, so it can be read as a field.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatEditText editValue;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final ConstraintLayout layoutEditText;

  @NonNull
  public final AppCompatTextView textError;

  @NonNull
  public final AppCompatTextView textHelper;

  @NonNull
  public final AppCompatTextView textLabel;

  private MilaInputTextBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageButton buttonIconRight, @NonNull ConstraintLayout layoutRoot,
      @NonNull AppCompatEditText editValue, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView imageLogo, @NonNull ConstraintLayout layoutEditText,
      @NonNull AppCompatTextView textError, @NonNull AppCompatTextView textHelper,
      @NonNull AppCompatTextView textLabel) {
    this.root = root;
    this.buttonIconRight = buttonIconRight;
    this.layoutRoot = layoutRoot;
    this.editValue = editValue;
    this.iconLeft = iconLeft;
    this.imageLogo = imageLogo;
    this.layoutEditText = layoutEditText;
    this.textError = textError;
    this.textHelper = textHelper;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MilaInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params for
    // the root from the parent while leaving the actual add to the next step.
    View root = inflater.inflate(FeatureNames.mila_input_text, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so if a child is missing, the view is already attached to the
    // parent when bind throws.
    return bind(root);
  }

  @SuppressLint("MissingPermission")
  @NonNull
  public static MilaInputTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it on the failing one. A null from ViewBindings.findChildViewById is
    // what counts as missing.
    missingId: {
      id = ViewIds.button_icon_right;
      // The cast throws ClassCastException if the view under this id is not an
      // AppCompatImageButton. Only absence is reported through the missing-id message.
      AppCompatImageButton buttonIconRight = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonIconRight == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a rootView that is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-id message.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = ViewIds.edit_value;
      AppCompatEditText editValue = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      id = ViewIds.icon_left;
      AppCompatImageView iconLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = ViewIds.image_logo;
      AppCompatImageView imageLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = ViewIds.layout_edit_text;
      ConstraintLayout layoutEditText = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = ViewIds.text_error;
      AppCompatTextView textError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = ViewIds.text_helper;
      AppCompatTextView textHelper = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textHelper == null) {
        break missingId;
      }

      id = ViewIds.text_label;
      AppCompatTextView textLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned non-null views.
      return new MilaInputTextBinding((ConstraintLayout) rootView, buttonIconRight, layoutRoot,
          editValue, iconLeft, imageLogo, layoutEditText, textError, textHelper, textLabel);
    }
    // Example: if button_icon_right is found but edit_value is not, id still holds
    // ViewIds.edit_value here, so the message names that resource in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull return
    // true on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
