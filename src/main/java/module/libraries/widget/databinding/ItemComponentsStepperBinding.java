/*
 * Binds one stepper item layout: a dot image, an index text, a name text and a spacer view inside
 * a ConstraintLayout root. inflate builds the tree from the layout and passes its root to bind.
 * bind looks up the four children in that order and builds the binding only when each one is
 * present. The field names differ from the layout ids; for example, stepIndex is found under
 * stepper_step_indicator_index and stepName under stepper_step_indicator_name.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import widgetresources.LayoutResources;
import widgetresources.ViewIds;

public final class ItemComponentsStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView stepIndicatorDot;

  @NonNull
  public final AppCompatTextView stepIndex;

  @NonNull
  public final AppCompatTextView stepName;

  /**
   * Typed as a plain View, so any view class at the spacer id is accepted.
   */
  @NonNull
  public final View stepSpacer;

  private ItemComponentsStepperBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView stepIndicatorDot, @NonNull AppCompatTextView stepIndex,
      @NonNull AppCompatTextView stepName, @NonNull View stepSpacer) {
    this.root = root;
    this.stepIndicatorDot = stepIndicatorDot;
    this.stepIndex = stepIndex;
    this.stepName = stepName;
    this.stepSpacer = stepSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. Handing parent to
   * the inflater with attach off lets the root take layout params that fit that parent.
   */
  @NonNull
  public static ItemComponentsStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.item_components_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child of the wrong class at one of these ids fails with ClassCastException at its typed
   * assignment, not with the missing-view error. A root that is not a ConstraintLayout fails at
   * the final cast.
   */
  @NonNull
  public static ItemComponentsStepperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.stepper_step_indicator_dot;
      AppCompatImageView stepIndicatorDot = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicatorDot == null) {
        break missingId;
      }

      id = ViewIds.stepper_step_indicator_index;
      AppCompatTextView stepIndex = ViewBindings.findChildViewById(rootView, id);
      if (stepIndex == null) {
        break missingId;
      }

      id = ViewIds.stepper_step_indicator_name;
      AppCompatTextView stepName = ViewBindings.findChildViewById(rootView, id);
      if (stepName == null) {
        break missingId;
      }

      id = ViewIds.stepper_step_indicator_spacer;
      View stepSpacer = ViewBindings.findChildViewById(rootView, id);
      if (stepSpacer == null) {
        break missingId;
      }

      return new ItemComponentsStepperBinding((ConstraintLayout) rootView, stepIndicatorDot,
          stepIndex, stepName, stepSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
