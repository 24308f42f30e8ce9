/*
 * Binds the list_item_no_connection layout: an illustration, a reload image, and title and
 * description labels inside a ConstraintLayout root. inflate uses inflateWithParent with no
 * parent, and inflateWithParent inflates the layout and calls bind. bind resolves the four
 * children by ID and either returns the holder or throws naming the first ID it could not find.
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
import module.libraries.widget.label.WidgetLabelTitle;

/**
 * Root:                  androidx.constraintlayout.widget.ConstraintLayout
 * All View IDs:          R.id.img_illustration, R.id.img_reload, R.id.txt_state_description, R.id.txt_state_title
 */
public final class ListItemNoConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView illustrationImage;

  @NonNull
  public final AppCompatImageView reloadImage;

  /**
   * This is the root view itself, cast in bind, so it equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final WidgetLabelBodySmall descriptionText;

  @NonNull
  public final WidgetLabelTitle titleText;

  private ListItemNoConnectionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView illustrationImage, @NonNull AppCompatImageView reloadImage,
      @NonNull ConstraintLayout containerLayout, @NonNull WidgetLabelBodySmall descriptionText,
      @NonNull WidgetLabelTitle titleText) {
    this.rootLayout = rootLayout;
    this.illustrationImage = illustrationImage;
    this.reloadImage = reloadImage;
    this.containerLayout = containerLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListItemNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent; the result is detached and laid out without
    // parent-derived params.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ListItemNoConnectionBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view equal to the inflated root, which bind expects to be a
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.list_item_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNoConnectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order img_illustration, img_reload, txt_state_description, txt_state_title
      // fixes which ID is reported; if img_reload and txt_state_title are both absent, img_reload
      // is named.
      id = R.id.img_illustration;
      AppCompatImageView illustrationImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = R.id.img_reload;
      AppCompatImageView reloadImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (reloadImage == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of the wrong type fails with
      // ClassCastException only once both images are found.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.txt_state_description;
      WidgetLabelBodySmall descriptionText = (WidgetLabelBodySmall) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txt_state_title;
      WidgetLabelTitle titleText = (WidgetLabelTitle) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ListItemNoConnectionBinding((ConstraintLayout) rootView, illustrationImage,
          reloadImage, containerLayout, descriptionText, titleText);
    }
    // The ID is converted to a name like package:id/txt_state_title rather than the raw integer,
    // then thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
