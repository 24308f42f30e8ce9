/*
 * Binds the default-state layout: an image, a title, a description and a solid primary button
 * under a ConstraintLayout root. inflate creates the tree and hands it to bind, which resolves the
 * four children by id in order and constructs the binding only when all are present, so its fields
 * are never null.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitle;

import res.R;

/**
 * Use {@link ViewTemplateStateDefaultBinding#inflate} or
 * {@link ViewTemplateStateDefaultBinding#bind} to create an instance.
 */
public final class ViewTemplateStateDefaultBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so the layout's top element must be of that
   * class.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final WidgetButtonSolid actionPrimaryState;

  @NonNull
  public final WidgetLabelBodySmall descState;

  @NonNull
  public final AppCompatImageView imageState;

  @NonNull
  public final WidgetLabelTitle titleState;

  private ViewTemplateStateDefaultBinding(@NonNull ConstraintLayout root,
      @NonNull WidgetButtonSolid actionPrimaryState, @NonNull WidgetLabelBodySmall descState,
      @NonNull AppCompatImageView imageState, @NonNull WidgetLabelTitle titleState) {
    this.root = root;
    this.actionPrimaryState = actionPrimaryState;
    this.descState = descState;
    this.imageState = imageState;
    this.titleState = titleState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTemplateStateDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false yields the new root, not parent, with layout
    // params taken from parent; attachment happens on the next line only when requested.
    View root = inflater.inflate(R.layout.view_template_state_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateStateDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared error path below; on success the
    // return inside the block means the throw is never reached.
    missingId: {
      id = R.id.action_primary_state;
      WidgetButtonSolid actionPrimaryState = ViewBindings.findChildViewById(rootView, id);
      if (actionPrimaryState == null) {
        break missingId;
      }

      id = R.id.desc_state;
      WidgetLabelBodySmall descState = ViewBindings.findChildViewById(rootView, id);
      if (descState == null) {
        break missingId;
      }

      id = R.id.image_state;
      AppCompatImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.title_state;
      WidgetLabelTitle titleState = ViewBindings.findChildViewById(rootView, id);
      if (titleState == null) {
        break missingId;
      }

      return new ViewTemplateStateDefaultBinding((ConstraintLayout) rootView, actionPrimaryState,
          descState, imageState, titleState);
    }
    // Example: with desc_state missing, the walk stops after action_primary_state, id holds
    // desc_state, and its resource name goes into the thrown message; image_state and title_state
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
