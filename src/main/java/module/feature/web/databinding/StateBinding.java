/*
 * Wraps a layout whose ConstraintLayout root holds an action button, an illustration, a title and
 * a description. It offers only bind and no inflate, so it is built from a view tree that already
 * exists, as ActivityWebBinding does for its state child. bind checks the four children in a fixed
 * order and throws a NullPointerException naming the first id not found.
 */
package module.feature.web.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.web.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitle;

public final class StateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid btnStateAction;

  @NonNull
  public final AppCompatImageView imgIllustration;

  /**
   * Holds the root itself, so state and getRoot() are the same instance.
   */
  @NonNull
  public final ConstraintLayout state;

  @NonNull
  public final WidgetLabelBodySmall txtStateDescription;

  @NonNull
  public final WidgetLabelTitle txtStateTitle;

  private StateBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid btnStateAction, @NonNull AppCompatImageView imgIllustration,
      @NonNull ConstraintLayout state, @NonNull WidgetLabelBodySmall txtStateDescription,
      @NonNull WidgetLabelTitle txtStateTitle) {
    this.rootView = rootView;
    this.btnStateAction = btnStateAction;
    this.imgIllustration = imgIllustration;
    this.state = state;
    this.txtStateDescription = txtStateDescription;
    this.txtStateTitle = txtStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_state_action;
      WidgetButtonSolid btnStateAction = ViewBindings.findChildViewById(rootView, id);
      if (btnStateAction == null) {
        break missingId;
      }

      id = R.id.img_illustration;
      AppCompatImageView imgIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imgIllustration == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the button and image were already found.
      ConstraintLayout state = (ConstraintLayout) rootView;

      id = R.id.txt_state_description;
      WidgetLabelBodySmall txtStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtStateDescription == null) {
        break missingId;
      }

      id = R.id.txt_state_title;
      WidgetLabelTitle txtStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStateTitle == null) {
        break missingId;
      }

      return new StateBinding((ConstraintLayout) rootView, btnStateAction, imgIllustration, state,
          txtStateDescription, txtStateTitle);
    }
    // id holds whichever id broke out of the block. For example, with the button and image present
    // but no description, the message names txt_state_description and txt_state_title is not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
