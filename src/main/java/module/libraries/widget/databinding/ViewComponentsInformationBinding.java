/*
 * Binds the view_components_information layout, exposing its root ConstraintLayout both through
 * getRoot and as infoLayout, together with an action icon, action text, description text,
 * indicator icon and title text. inflate builds the tree and passes it to bind. bind resolves the
 * five children by ID and constructs the binding only when all are found; otherwise it throws with
 * the first missing ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.R;

public final class ViewComponentsInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Always the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatImageView indicatorIcon;

  @NonNull
  public final AppCompatTextView titleText;

  private ViewComponentsInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionIcon, @NonNull AppCompatTextView actionText,
      @NonNull ConstraintLayout infoLayout, @NonNull AppCompatTextView descText,
      @NonNull AppCompatImageView indicatorIcon, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.infoLayout = infoLayout;
    this.descText = descText;
    this.indicatorIcon = indicatorIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; a true attachToParent then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.view_components_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentsInformationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order action_image, action_info, desc_info, indicator_info, title_info,
    // and id tracks the current one so a break reports it. The cast of the root to infoLayout sits
    // mid-sequence, so it throws ClassCastException before desc_info is checked if the root is not
    // a ConstraintLayout.
    missingId: {
      id = R.id.action_image;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_info;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root view itself serves as the info layout.
      ConstraintLayout infoLayout = (ConstraintLayout) rootView;

      id = R.id.desc_info;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.indicator_info;
      AppCompatImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.title_info;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewComponentsInformationBinding((ConstraintLayout) rootView, actionIcon,
          actionText, infoLayout, descText, indicatorIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so id always names a lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
