/*
 * Binds the notice component layout. inflate creates it from the layout resource, and bind
 * resolves seven children by fixed IDs: the solid action button, the nude close button,
 * description, divider, image, pagination and title. The resulting holder exposes them as final
 * fields next to the ConstraintLayout root returned by getRoot. Each field uses the library's own
 * widget class, so the view under each ID has to be of that class or a subclass, or the implicit
 * cast fails. All seven are required; the first missing one aborts bind with a
 * NullPointerException carrying its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.DeliveryOptionsViewModel;
import resources.LayoutIds;

import module.libraries.widget.button.WidgetButtonNude;
import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.libraries.widget.label.WidgetLabelTitleSmall;

public final class ViewComponentsNoticeBinding implements ViewBinding {
  /**
   * Top-level view of the notice; callers add or remove this, not the individual children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid solidButton;

  @NonNull
  public final WidgetButtonNude closeButton;

  @NonNull
  public final WidgetLabelBodySmall descriptionLabel;

  @NonNull
  public final WidgetDividerHorizontal divider;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final WidgetLabelTitleSmall paginationLabel;

  @NonNull
  public final WidgetLabelSubtitle titleLabel;

  private ViewComponentsNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid solidButton, @NonNull WidgetButtonNude closeButton,
      @NonNull WidgetLabelBodySmall descriptionLabel, @NonNull WidgetDividerHorizontal divider,
      @NonNull AppCompatImageView imageView, @NonNull WidgetLabelTitleSmall paginationLabel,
      @NonNull WidgetLabelSubtitle titleLabel) {
    this.rootView = rootView;
    this.solidButton = solidButton;
    this.closeButton = closeButton;
    this.descriptionLabel = descriptionLabel;
    this.divider = divider;
    this.imageView = imageView;
    this.paginationLabel = paginationLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentsNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below through addView when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_components_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentsNoticeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, in the order button, close, description, divider, image,
    // pagination, title. After a break it therefore names the earliest absent view in that order.
    int id;
    missingId: {
      id = DeliveryOptionsViewModel.notice_button;
      WidgetButtonSolid solidButton = ViewBindings.findChildViewById(rootView, id);
      if (solidButton == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.notice_button_close;
      WidgetButtonNude closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.notice_desc;
      WidgetLabelBodySmall descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.notice_divider;
      WidgetDividerHorizontal divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.notice_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.notice_pagination;
      WidgetLabelTitleSmall paginationLabel = ViewBindings.findChildViewById(rootView, id);
      if (paginationLabel == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.notice_title;
      WidgetLabelSubtitle titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Only reachable when all seven lookups succeeded; the root itself must be a
      // ConstraintLayout for this cast.
      return new ViewComponentsNoticeBinding((ConstraintLayout) rootView, solidButton, closeButton,
          descriptionLabel, divider, imageView, paginationLabel, titleLabel);
    }
    // Converts the failing numeric ID to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
