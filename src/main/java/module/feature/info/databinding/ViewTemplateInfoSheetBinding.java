/*
 * Binds the info sheet layout to typed fields. inflate builds the view tree from a layout resource
 * and hands its root to bind, which looks up the action button, handle image and InfoView by id
 * and packs them with the root into one holder of final fields. Either the holder comes back
 * complete or bind throws, so callers never receive a partly filled binding.
 */
package module.feature.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import templateinfo.SheetIds;
import templateinfo.SheetLayouts;

import module.libraries.widget.button.WidgetButtonSolid;
import module.template.info.view.InfoView;

public final class ViewTemplateInfoSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid actionButton;

  @NonNull
  public final AppCompatImageView handleImage;

  @NonNull
  public final InfoView infoView;

  private ViewTemplateInfoSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid actionButton, @NonNull AppCompatImageView handleImage,
      @NonNull InfoView infoView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.handleImage = handleImage;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewTemplateInfoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTemplateInfoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attachment is done separately below so the
    // inflated root, rather than the parent, is the view handed to bind.
    View root = inflater.inflate(SheetLayouts.view_template_info_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateInfoSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed; for example, if the button is found but the handle is
    // not, the message names the handle id.
    missingId: {
      id = SheetIds.action_info_sheet;
      WidgetButtonSolid actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = SheetIds.handle_info_sheet;
      AppCompatImageView handleImage = ViewBindings.findChildViewById(rootView, id);
      if (handleImage == null) {
        break missingId;
      }

      id = SheetIds.info_view;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      return new ViewTemplateInfoSheetBinding((ConstraintLayout) rootView, actionButton,
          handleImage, infoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
