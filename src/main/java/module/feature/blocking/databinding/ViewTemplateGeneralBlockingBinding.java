/*
 * Holds typed references to the views of a blocking screen template: a primary and a secondary
 * action button, a close icon, and a nested header binding. Callers either inflate the template
 * layout, optionally attaching it to a parent, or bind a view tree they already have. Both paths
 * end in bind, which looks up each required child by id and builds the instance only when all of
 * them are found. The header part is handed to ViewTemplateHeaderBlockingBinding, so a missing
 * header child also stops binding here.
 */
package module.feature.blocking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.sheet.BlockingIds;
import app.sheet.BlockingLayouts;

import module.libraries.widget.button.WidgetButtonNude;
import module.libraries.widget.button.WidgetButtonSolid;

public final class ViewTemplateGeneralBlockingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid primaryButton;

  @NonNull
  public final WidgetButtonNude secondaryButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ViewTemplateHeaderBlockingBinding headerBinding;

  private ViewTemplateGeneralBlockingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid primaryButton, @NonNull WidgetButtonNude secondaryButton,
      @NonNull AppCompatImageView closeButton,
      @NonNull ViewTemplateHeaderBlockingBinding headerBinding) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.closeButton = closeButton;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateGeneralBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // the parent without adding the view yet. Attachment, when asked for, happens just below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(BlockingLayouts.view_template_general_blocking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateGeneralBlockingBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = BlockingIds.blocking_action_primary;
      WidgetButtonSolid primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = BlockingIds.blocking_action_secondary;
      WidgetButtonNude secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = BlockingIds.blocking_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = BlockingIds.view_header_blocking;
      View viewHeaderBlocking = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBlocking == null) {
        break missingId;
      }
      // The header child is bound as its own binding, and that call throws if any of the header's
      // children is missing, before this binding is built.
      ViewTemplateHeaderBlockingBinding headerBinding = ViewTemplateHeaderBlockingBinding.bind(viewHeaderBlocking);

      return new ViewTemplateGeneralBlockingBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, closeButton, headerBinding);
    }
    // Reached only through a break, so id still holds the first lookup that failed, in the order
    // above; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
