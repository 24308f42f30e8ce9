/*
 * Binds the shipment-detail layout, a NestedScrollView holding a sender block, a receiver block
 * and the goods inputs. Those inputs are a type menu, a multi-line description and four unit
 * fields for weight, length, width and height. bind performs sixteen ID lookups in alphabetical
 * order of the IDs and builds the object only after all of them succeed, so no public field is
 * null. The first failed lookup stops the pass and throws a NullPointerException carrying that
 * view's resource name.
 */
package module.mila.feature.delivery.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import id.branero.mila.delivery.R;

import module.libraries.widget.field.WidgetFieldMenu;
import module.libraries.widget.field.WidgetFieldMulti;
import module.libraries.widget.field.WidgetFieldUnit;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

public final class FragmentDetailDeliveryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This comes from chevron_item, while receiverChevron comes from iv_receiver_chevron_item. The
   * class has no separate sender chevron field.
   */
  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final ConstraintLayout layoutReceiver;

  @NonNull
  public final ConstraintLayout layoutSender;

  @NonNull
  public final WidgetFieldMulti etDescriptionGoods;

  /**
   * Weight, length, width and height all use WidgetFieldUnit, so only the layout ID tells these
   * four apart. If two of those IDs were swapped in the layout, bind would still succeed with the
   * fields crossed.
   */
  @NonNull
  public final WidgetFieldUnit etHeightGoods;

  @NonNull
  public final WidgetFieldUnit etLengthGoods;

  @NonNull
  public final WidgetFieldMenu etTypeGoods;

  @NonNull
  public final WidgetFieldUnit etWeightGoods;

  @NonNull
  public final WidgetFieldUnit etWidthGoods;

  @NonNull
  public final AppCompatImageView receiverIcon;

  @NonNull
  public final AppCompatImageView receiverChevron;

  @NonNull
  public final AppCompatImageView senderIcon;

  @NonNull
  public final WidgetLabelBodySmall tvReceiverDescItem;

  /**
   * tvReceiverItem and tvSenderItem are filled from the tv_receiver_title_item and
   * tv_sender_title_item IDs, so the field names do not mirror their IDs.
   */
  @NonNull
  public final WidgetLabelSubtitle tvReceiverItem;

  @NonNull
  public final WidgetLabelBodySmall tvSenderDescItem;

  @NonNull
  public final WidgetLabelSubtitle tvSenderItem;

  /**
   * Seventeen parameters must arrive in exactly this order. Four share WidgetFieldUnit and the
   * image and label types repeat, so a swapped argument would still compile.
   */
  private FragmentDetailDeliveryBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView chevron, @NonNull ConstraintLayout layoutReceiver,
      @NonNull ConstraintLayout layoutSender, @NonNull WidgetFieldMulti etDescriptionGoods,
      @NonNull WidgetFieldUnit etHeightGoods, @NonNull WidgetFieldUnit etLengthGoods,
      @NonNull WidgetFieldMenu etTypeGoods, @NonNull WidgetFieldUnit etWeightGoods,
      @NonNull WidgetFieldUnit etWidthGoods, @NonNull AppCompatImageView receiverIcon,
      @NonNull AppCompatImageView receiverChevron, @NonNull AppCompatImageView senderIcon,
      @NonNull WidgetLabelBodySmall tvReceiverDescItem, @NonNull WidgetLabelSubtitle tvReceiverItem,
      @NonNull WidgetLabelBodySmall tvSenderDescItem, @NonNull WidgetLabelSubtitle tvSenderItem) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.layoutReceiver = layoutReceiver;
    this.layoutSender = layoutSender;
    this.etDescriptionGoods = etDescriptionGoods;
    this.etHeightGoods = etHeightGoods;
    this.etLengthGoods = etLengthGoods;
    this.etTypeGoods = etTypeGoods;
    this.etWeightGoods = etWeightGoods;
    this.etWidthGoods = etWidthGoods;
    this.receiverIcon = receiverIcon;
    this.receiverChevron = receiverChevron;
    this.senderIcon = senderIcon;
    this.tvReceiverDescItem = tvReceiverDescItem;
    this.tvReceiverItem = tvReceiverItem;
    this.tvSenderDescItem = tvSenderDescItem;
    this.tvSenderItem = tvSenderItem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates detached. When attachToParent is true, parent must be non-null, since addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.fragment_detail_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailDeliveryBinding bind(@NonNull View rootView) {
    // Finds each required child view in order; the first missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.chevron_item;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.cl_detail_receiver;
      ConstraintLayout layoutReceiver = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiver == null) {
        break missingId;
      }

      id = R.id.cl_detail_sender;
      ConstraintLayout layoutSender = ViewBindings.findChildViewById(rootView, id);
      if (layoutSender == null) {
        break missingId;
      }

      // The goods lookups run in the order description, height, length, type, weight, width. When
      // several views are missing, only the first in this order is reported.
      id = R.id.et_description_goods;
      WidgetFieldMulti etDescriptionGoods = ViewBindings.findChildViewById(rootView, id);
      if (etDescriptionGoods == null) {
        break missingId;
      }

      id = R.id.et_height_goods;
      WidgetFieldUnit etHeightGoods = ViewBindings.findChildViewById(rootView, id);
      if (etHeightGoods == null) {
        break missingId;
      }

      id = R.id.et_length_goods;
      WidgetFieldUnit etLengthGoods = ViewBindings.findChildViewById(rootView, id);
      if (etLengthGoods == null) {
        break missingId;
      }

      id = R.id.et_type_goods;
      WidgetFieldMenu etTypeGoods = ViewBindings.findChildViewById(rootView, id);
      if (etTypeGoods == null) {
        break missingId;
      }

      id = R.id.et_weight_goods;
      WidgetFieldUnit etWeightGoods = ViewBindings.findChildViewById(rootView, id);
      if (etWeightGoods == null) {
        break missingId;
      }

      id = R.id.et_width_goods;
      WidgetFieldUnit etWidthGoods = ViewBindings.findChildViewById(rootView, id);
      if (etWidthGoods == null) {
        break missingId;
      }

      // receiverIcon and senderIcon share their type with the two chevrons, so the ID alone
      // decides which field a found view lands in.
      id = R.id.iv_receiver;
      AppCompatImageView receiverIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiverIcon == null) {
        break missingId;
      }

      id = R.id.iv_receiver_chevron_item;
      AppCompatImageView receiverChevron = ViewBindings.findChildViewById(rootView, id);
      if (receiverChevron == null) {
        break missingId;
      }

      id = R.id.iv_sender;
      AppCompatImageView senderIcon = ViewBindings.findChildViewById(rootView, id);
      if (senderIcon == null) {
        break missingId;
      }

      id = R.id.tv_receiver_desc_item;
      WidgetLabelBodySmall tvReceiverDescItem = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverDescItem == null) {
        break missingId;
      }

      id = R.id.tv_receiver_title_item;
      WidgetLabelSubtitle tvReceiverItem = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverItem == null) {
        break missingId;
      }

      id = R.id.tv_sender_desc_item;
      WidgetLabelBodySmall tvSenderDescItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderDescItem == null) {
        break missingId;
      }

      id = R.id.tv_sender_title_item;
      WidgetLabelSubtitle tvSenderItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderItem == null) {
        break missingId;
      }

      // The cast needs the root to be a NestedScrollView. Another root type fails with
      // ClassCastException even after all sixteen lookups succeed.
      return new FragmentDetailDeliveryBinding((NestedScrollView) rootView, chevron, layoutReceiver,
          layoutSender, etDescriptionGoods, etHeightGoods, etLengthGoods, etTypeGoods, etWeightGoods,
          etWidthGoods, receiverIcon, receiverChevron, senderIcon, tvReceiverDescItem, tvReceiverItem,
          tvSenderDescItem, tvSenderItem);
    }
    // id is the last value assigned before the break. With et_type_goods and tv_sender_title_item
    // both absent, id holds et_type_goods because that lookup runs first, and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
