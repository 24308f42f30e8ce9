/*
 * Binds one inbox row layout, item_inbox, to typed fields: a ConstraintLayout root, two image
 * views, a title and two body labels. Only the three-argument inflate is offered, so each caller
 * states the parent and whether to attach before bind runs. bind looks up five children by id in
 * order, takes the root itself as layoutContainer, and builds the binding once all are found. A
 * missing child stops binding with a NullPointerException naming its id.
 */
package module.feature.inbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.inbox.R;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

public final class ItemInboxBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot and identical to layoutContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the detail layout's btn_action button, here btn_action is an AppCompatImageView; the
   * row and detail layouts type the same id name differently.
   */
  @NonNull
  public final AppCompatImageView btnAction;

  @NonNull
  public final AppCompatImageView imgBanner;

  /**
   * Same object as rootView, exposed so callers can attach click handling or styling to the whole
   * row through a named field.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final WidgetLabelBodySmall txtDescription;

  @NonNull
  public final WidgetLabelBodySmall txtPublishedDate;

  @NonNull
  public final WidgetLabelSubtitle txtTitle;

  /**
   * The root reaches the constructor twice, as rootView and as layoutContainer.
   */
  private ItemInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnAction, @NonNull AppCompatImageView imgBanner,
      @NonNull ConstraintLayout layoutContainer, @NonNull WidgetLabelBodySmall txtDescription,
      @NonNull WidgetLabelBodySmall txtPublishedDate, @NonNull WidgetLabelSubtitle txtTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imgBanner = imgBanner;
    this.layoutContainer = layoutContainer;
    this.txtDescription = txtDescription;
    this.txtPublishedDate = txtPublishedDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent supplied and false passed, the row gets layout params suited to that parent
    // while remaining unattached unless the flag says otherwise; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Order of checks is btn_action, img_banner, txt_description, txt_published_date, txt_title;
    // the first absent one is the one reported.
    missingId: {
      id = R.id.btn_action;
      AppCompatImageView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.img_banner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast instead of looked up, and id keeps
      // img_banner's value here; the next line overwrites it before any further lookup can fail.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.txt_description;
      WidgetLabelBodySmall txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_published_date;
      WidgetLabelBodySmall txtPublishedDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPublishedDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      WidgetLabelSubtitle txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the row layout's root is not a
      // ConstraintLayout.
      return new ItemInboxBinding((ConstraintLayout) rootView, btnAction, imgBanner, layoutContainer,
          txtDescription, txtPublishedDate, txtTitle);
    }
    // The id recorded before the failed lookup becomes the package:id/name text of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
