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

/**
 * Holds the views of fragment_detail_delivery: the sender and receiver sections plus the goods
 * input fields.
 */
public final class FragmentDetailDeliveryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final ConstraintLayout receiverLayout;

  @NonNull
  public final ConstraintLayout senderLayout;

  @NonNull
  public final WidgetFieldMulti goodsDescription;

  @NonNull
  public final WidgetFieldUnit goodsHeight;

  @NonNull
  public final WidgetFieldUnit goodsLength;

  @NonNull
  public final WidgetFieldMenu goodsType;

  @NonNull
  public final WidgetFieldUnit goodsWeight;

  @NonNull
  public final WidgetFieldUnit goodsWidth;

  @NonNull
  public final AppCompatImageView receiverIcon;

  @NonNull
  public final AppCompatImageView receiverChevron;

  @NonNull
  public final AppCompatImageView senderIcon;

  @NonNull
  public final WidgetLabelBodySmall receiverDesc;

  @NonNull
  public final WidgetLabelSubtitle receiverTitle;

  @NonNull
  public final WidgetLabelBodySmall senderDesc;

  @NonNull
  public final WidgetLabelSubtitle senderTitle;

  /**
   * Four WidgetFieldUnit and four AppCompatImageView parameters sit side by side. Swapping
   * arguments among them compiles and only shows up as the wrong view at run time.
   */
  private FragmentDetailDeliveryBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView chevron, @NonNull ConstraintLayout receiverLayout,
      @NonNull ConstraintLayout senderLayout, @NonNull WidgetFieldMulti goodsDescription,
      @NonNull WidgetFieldUnit goodsHeight, @NonNull WidgetFieldUnit goodsLength,
      @NonNull WidgetFieldMenu goodsType, @NonNull WidgetFieldUnit goodsWeight,
      @NonNull WidgetFieldUnit goodsWidth, @NonNull AppCompatImageView receiverIcon,
      @NonNull AppCompatImageView receiverChevron, @NonNull AppCompatImageView senderIcon,
      @NonNull WidgetLabelBodySmall receiverDesc, @NonNull WidgetLabelSubtitle receiverTitle,
      @NonNull WidgetLabelBodySmall senderDesc, @NonNull WidgetLabelSubtitle senderTitle) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.receiverLayout = receiverLayout;
    this.senderLayout = senderLayout;
    this.goodsDescription = goodsDescription;
    this.goodsHeight = goodsHeight;
    this.goodsLength = goodsLength;
    this.goodsType = goodsType;
    this.goodsWeight = goodsWeight;
    this.goodsWidth = goodsWidth;
    this.receiverIcon = receiverIcon;
    this.receiverChevron = receiverChevron;
    this.senderIcon = senderIcon;
    this.receiverDesc = receiverDesc;
    this.receiverTitle = receiverTitle;
    this.senderDesc = senderDesc;
    this.senderTitle = senderTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_detail_delivery, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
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
      // chevron comes from chevron_item, and receiverChevron comes from the separate
      // iv_receiver_chevron_item.
      id = R.id.chevron_item;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.cl_detail_receiver;
      ConstraintLayout receiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverLayout == null) {
        break missingId;
      }

      id = R.id.cl_detail_sender;
      ConstraintLayout senderLayout = ViewBindings.findChildViewById(rootView, id);
      if (senderLayout == null) {
        break missingId;
      }

      id = R.id.et_description_goods;
      WidgetFieldMulti goodsDescription = ViewBindings.findChildViewById(rootView, id);
      if (goodsDescription == null) {
        break missingId;
      }

      // Height, length, weight and width are all WidgetFieldUnit. Only the ID decides which field
      // gets which view.
      id = R.id.et_height_goods;
      WidgetFieldUnit goodsHeight = ViewBindings.findChildViewById(rootView, id);
      if (goodsHeight == null) {
        break missingId;
      }

      id = R.id.et_length_goods;
      WidgetFieldUnit goodsLength = ViewBindings.findChildViewById(rootView, id);
      if (goodsLength == null) {
        break missingId;
      }

      id = R.id.et_type_goods;
      WidgetFieldMenu goodsType = ViewBindings.findChildViewById(rootView, id);
      if (goodsType == null) {
        break missingId;
      }

      id = R.id.et_weight_goods;
      WidgetFieldUnit goodsWeight = ViewBindings.findChildViewById(rootView, id);
      if (goodsWeight == null) {
        break missingId;
      }

      id = R.id.et_width_goods;
      WidgetFieldUnit goodsWidth = ViewBindings.findChildViewById(rootView, id);
      if (goodsWidth == null) {
        break missingId;
      }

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
      WidgetLabelBodySmall receiverDesc = ViewBindings.findChildViewById(rootView, id);
      if (receiverDesc == null) {
        break missingId;
      }

      id = R.id.tv_receiver_title_item;
      WidgetLabelSubtitle receiverTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiverTitle == null) {
        break missingId;
      }

      id = R.id.tv_sender_desc_item;
      WidgetLabelBodySmall senderDesc = ViewBindings.findChildViewById(rootView, id);
      if (senderDesc == null) {
        break missingId;
      }

      id = R.id.tv_sender_title_item;
      WidgetLabelSubtitle senderTitle = ViewBindings.findChildViewById(rootView, id);
      if (senderTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly, and the root must be a
      // NestedScrollView or the cast throws.
      return new FragmentDetailDeliveryBinding((NestedScrollView) rootView, chevron, receiverLayout,
          senderLayout, goodsDescription, goodsHeight, goodsLength, goodsType, goodsWeight,
          goodsWidth, receiverIcon, receiverChevron, senderIcon, receiverDesc, receiverTitle,
          senderDesc, senderTitle);
    }
    // id still holds the ID that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
