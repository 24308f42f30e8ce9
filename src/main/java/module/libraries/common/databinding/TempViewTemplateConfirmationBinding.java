/*
 * Holds typed references to the views of the FeatureNames.temp_view_template_confirmation layout.
 * These are a description, a handle image, an image, two MaterialButton actions and a title. Two
 * inflate overloads exist, and the one-argument form delegates with no parent and no attaching.
 * Both end in bind, which checks six children in order and builds the binding only when all are
 * present. Otherwise bind throws, naming the first absent id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitle;

import resources.FeatureNames;
import resources.ViewIds;

public final class TempViewTemplateConfirmationBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot. bind casts it to ConstraintLayout only when it
   * constructs the binding.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final WidgetLabelBodySmall descriptionConfirmation;

  @NonNull
  public final AppCompatImageView handleConfirmation;

  @NonNull
  public final AppCompatImageView imageConfirmation;

  /**
   * The primary action is a Material Components MaterialButton, unlike the project widget types
   * used for the labels.
   */
  @NonNull
  public final MaterialButton primaryActionConfirmation;

  @NonNull
  public final MaterialButton secondaryActionConfirmation;

  @NonNull
  public final WidgetLabelTitle titleConfirmation;

  private TempViewTemplateConfirmationBinding(@NonNull ConstraintLayout root,
      @NonNull WidgetLabelBodySmall descriptionConfirmation,
      @NonNull AppCompatImageView handleConfirmation,
      @NonNull AppCompatImageView imageConfirmation,
      @NonNull MaterialButton primaryActionConfirmation,
      @NonNull MaterialButton secondaryActionConfirmation,
      @NonNull WidgetLabelTitle titleConfirmation) {
    this.root = root;
    this.descriptionConfirmation = descriptionConfirmation;
    this.handleConfirmation = handleConfirmation;
    this.imageConfirmation = imageConfirmation;
    this.primaryActionConfirmation = primaryActionConfirmation;
    this.secondaryActionConfirmation = secondaryActionConfirmation;
    this.titleConfirmation = titleConfirmation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TempViewTemplateConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no layout params from a parent and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempViewTemplateConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params. The add is handled by the next step.
    View root = inflater.inflate(FeatureNames.temp_view_template_confirmation, parent, false);
    // A true flag together with a null parent would make addView fail, so a true flag needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("MissingPermission")
  @NonNull
  public static TempViewTemplateConfirmationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it on the failing one. A null from ViewBindings.findChildViewById
    // counts as missing.
    missingId: {
      id = ViewIds.description_confirmation;
      // This is the first of six lookups. If the description is absent, id stays on
      // description_confirmation and nothing else is looked up.
      WidgetLabelBodySmall descriptionConfirmation = (WidgetLabelBodySmall) ViewBindings.findChildViewById(rootView, id);
      if (descriptionConfirmation == null) {
        break missingId;
      }

      id = ViewIds.handle_confirmation;
      AppCompatImageView handleConfirmation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (handleConfirmation == null) {
        break missingId;
      }

      id = ViewIds.image_confirmation;
      AppCompatImageView imageConfirmation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageConfirmation == null) {
        break missingId;
      }

      id = ViewIds.primary_action_confirmation;
      // The cast requires a MaterialButton. A view of another type under this id throws
      // ClassCastException and is not reported as missing.
      MaterialButton primaryActionConfirmation = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryActionConfirmation == null) {
        break missingId;
      }

      id = ViewIds.secondary_action_confirmation;
      MaterialButton secondaryActionConfirmation = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionConfirmation == null) {
        break missingId;
      }

      id = ViewIds.title_confirmation;
      WidgetLabelTitle titleConfirmation = (WidgetLabelTitle) ViewBindings.findChildViewById(rootView, id);
      if (titleConfirmation == null) {
        break missingId;
      }

      // This line is reached only after all six lookups return views.
      return new TempViewTemplateConfirmationBinding((ConstraintLayout) rootView,
          descriptionConfirmation, handleConfirmation, imageConfirmation,
          primaryActionConfirmation, secondaryActionConfirmation, titleConfirmation);
    }
    // Example: if every child except secondary_action_confirmation is found, id holds that id when
    // the loop breaks, title_confirmation is never looked up, and the message names
    // secondary_action_confirmation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
