/*
 * Binds the input-location layout, whose root is a LinearLayout, to eleven typed child views
 * covering the address labels, map image and pointer, a map group, a shimmer container and a
 * message label. inflate builds the tree and calls bind, which checks the ids in declaration order
 * and builds the binding only after all eleven resolve, so any instance has every field set. The
 * first absent id stops the walk and becomes the exception message.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import module.libraries.widget.identifier.WidgetIdentifierInformation;
import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.libraries.widget.label.WidgetLabelTitleSmall;
import module.libraries.widget.shimmer.ShimmerManualLayout;

import res.R;

/**
 * Use {@link ViewTemplateInputLocationBinding#inflate} or
 * {@link ViewTemplateInputLocationBinding#bind} to create an instance.
 */
public final class ViewTemplateInputLocationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; a layout whose top element is another
   * class fails in that cast rather than in a lookup.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final WidgetLabelBody actionPlaceholder;

  @NonNull
  public final WidgetLabelBodySmall addressDetail;

  @NonNull
  public final WidgetLabelTitleSmall addressTitle;

  /**
   * A nested ConstraintLayout inside the LinearLayout root, found by id like the labels.
   */
  @NonNull
  public final ConstraintLayout areaInput;

  @NonNull
  public final WidgetIdentifierInformation changeInput;

  @NonNull
  public final WidgetLabelSubtitle labelInput;

  @NonNull
  public final Group mapFilledGroup;

  @NonNull
  public final AppCompatImageView mapImage;

  @NonNull
  public final AppCompatImageView mapPointer;

  @NonNull
  public final ShimmerManualLayout shimmerLayout;

  @NonNull
  public final WidgetLabelBodySmall txtMessage;

  private ViewTemplateInputLocationBinding(@NonNull LinearLayout root,
      @NonNull WidgetLabelBody actionPlaceholder, @NonNull WidgetLabelBodySmall addressDetail,
      @NonNull WidgetLabelTitleSmall addressTitle, @NonNull ConstraintLayout areaInput,
      @NonNull WidgetIdentifierInformation changeInput, @NonNull WidgetLabelSubtitle labelInput,
      @NonNull Group mapFilledGroup, @NonNull AppCompatImageView mapImage,
      @NonNull AppCompatImageView mapPointer, @NonNull ShimmerManualLayout shimmerLayout,
      @NonNull WidgetLabelBodySmall txtMessage) {
    this.root = root;
    this.actionPlaceholder = actionPlaceholder;
    this.addressDetail = addressDetail;
    this.addressTitle = addressTitle;
    this.areaInput = areaInput;
    this.changeInput = changeInput;
    this.labelInput = labelInput;
    this.mapFilledGroup = mapFilledGroup;
    this.mapImage = mapImage;
    this.mapPointer = mapPointer;
    this.shimmerLayout = shimmerLayout;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTemplateInputLocationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the inflated root, while passing
    // parent still supplies matching layout params; the addView below attaches only on request.
    View root = inflater.inflate(R.layout.view_template_input_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateInputLocationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because each step assigns it before searching, a
    // break leaves the failing id here for the error message.
    int id;
    missingId: {
      id = R.id.action_placeholder;
      WidgetLabelBody actionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (actionPlaceholder == null) {
        break missingId;
      }

      id = R.id.address_detail;
      WidgetLabelBodySmall addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.address_title;
      WidgetLabelTitleSmall addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      // areaInput is searched beneath rootView like the labels, so the nested ConstraintLayout
      // must carry the area_input id itself.
      id = R.id.area_input;
      ConstraintLayout areaInput = ViewBindings.findChildViewById(rootView, id);
      if (areaInput == null) {
        break missingId;
      }

      id = R.id.change_input;
      WidgetIdentifierInformation changeInput = ViewBindings.findChildViewById(rootView, id);
      if (changeInput == null) {
        break missingId;
      }

      id = R.id.label_input;
      WidgetLabelSubtitle labelInput = ViewBindings.findChildViewById(rootView, id);
      if (labelInput == null) {
        break missingId;
      }

      id = R.id.map_filled_group;
      Group mapFilledGroup = ViewBindings.findChildViewById(rootView, id);
      if (mapFilledGroup == null) {
        break missingId;
      }

      id = R.id.map_image;
      AppCompatImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.map_pointer;
      AppCompatImageView mapPointer = ViewBindings.findChildViewById(rootView, id);
      if (mapPointer == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the snake-case ids around it, and the resource
      // name must match exactly for the lookup to succeed.
      id = R.id.shimmerLayout;
      ShimmerManualLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.txt_message;
      WidgetLabelBodySmall txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; arguments must follow the constructor's
      // parameter order, since several share a type, such as the two AppCompatImageView and two
      // WidgetLabelBodySmall slots, and a swap would still compile.
      return new ViewTemplateInputLocationBinding((LinearLayout) rootView, actionPlaceholder,
          addressDetail, addressTitle, areaInput, changeInput, labelInput, mapFilledGroup, mapImage,
          mapPointer, shimmerLayout, txtMessage);
    }
    // Example: if map_image and txt_message are both absent, the walk breaks at map_image first,
    // so only that name appears in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
