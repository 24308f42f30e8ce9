/*
 * Holds typed references to the tooltip_item layout: an inner tooltip container, an arrow image, a
 * close image, a message label and a view under view3. inflate creates the view tree and forwards
 * it to bind, which can also wrap a view inflated elsewhere. bind finds all five children by ID
 * and either returns the holder or throws naming the first one missing.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.history.R;

import module.libraries.widget.label.WidgetLabelBodySmall;

/**
 * Root:                  androidx.constraintlayout.widget.ConstraintLayout
 * All View IDs:          R.id.container_tooltip, R.id.img_arrow, R.id.img_close, R.id.txt_message, R.id.view3
 */
public final class TooltipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found by the R.id.container_tooltip lookup in bind rather than taken from a cast of the root.
   */
  @NonNull
  public final ConstraintLayout containerTooltip;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final WidgetLabelBodySmall messageText;

  /**
   * Found under R.id.view3 and kept as a plain View, since bind applies no cast to it.
   */
  @NonNull
  public final View dividerView;

  private TooltipItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout containerTooltip, @NonNull AppCompatImageView arrowImage,
      @NonNull AppCompatImageView closeImage, @NonNull WidgetLabelBodySmall messageText,
      @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.containerTooltip = containerTooltip;
    this.arrowImage = arrowImage;
    this.closeImage = closeImage;
    this.messageText = messageText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TooltipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching means the returned view is the layout's own root,
    // which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.tooltip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Every lookup comes before the root cast, so missing children are reported before a root of
      // the wrong type raises ClassCastException.
      id = R.id.container_tooltip;
      ConstraintLayout containerTooltip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTooltip == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.txt_message;
      WidgetLabelBodySmall messageText = (WidgetLabelBodySmall) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.view3;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new TooltipItemBinding((ConstraintLayout) rootView, containerTooltip, arrowImage,
          closeImage, messageText, dividerView);
    }
    // For a missing img_close, the message ends with the full resource name of that ID, for
    // example package:id/img_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
