/*
 * Binds the title_address_item layout to typed fields for its icon, description and title. Call
 * inflate to build a new view tree, or call bind on a tree that was inflated elsewhere. Either
 * way, bind finds the three children by id and builds the binding only when all of them exist.
 * Each public field then points to a view under the root that getRoot returns.
 */
package module.libraries.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

import commonresources.FeatureNames;
import commonresources.ViewIds;

public final class TitleAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ic_icon;

  @NonNull
  public final WidgetLabelBodySmall tv_desc;

  @NonNull
  public final WidgetLabelSubtitle tv_title;

  private TitleAddressItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ic_icon, @NonNull WidgetLabelBodySmall tv_desc,
      @NonNull WidgetLabelSubtitle tv_title) {
    this.root = root;
    this.ic_icon = ic_icon;
    this.tv_desc = tv_desc;
    this.tv_title = tv_title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. The
   * parent is still given to the inflater with attach turned off, so the root gets layout params
   * that suit that parent.
   */
  @NonNull
  public static TitleAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(FeatureNames.title_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the root is not a ConstraintLayout, the final cast throws ClassCastException.
   */
  @NonNull
  public static TitleAddressItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.ic_icon;
      AppCompatImageView ic_icon = ViewBindings.findChildViewById(rootView, id);
      if (ic_icon == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      WidgetLabelBodySmall tv_desc = ViewBindings.findChildViewById(rootView, id);
      if (tv_desc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      WidgetLabelSubtitle tv_title = ViewBindings.findChildViewById(rootView, id);
      if (tv_title == null) {
        break missingId;
      }

      return new TitleAddressItemBinding((ConstraintLayout) rootView, ic_icon, tv_desc, tv_title);
    }
    // id still holds the lookup that failed. For example, if tv_desc is missing, the message names
    // tv_desc and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
