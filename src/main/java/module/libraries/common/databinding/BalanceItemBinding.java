/*
 * Binds the balance item layout: an info label and a title label under a ConstraintLayout root.
 * inflate produces the view without attaching it, optionally adds it to the parent, and passes it
 * to bind. bind searches for the info label, then the title label. It stops at the first absent
 * one and throws a NullPointerException carrying that id's resource name, and otherwise returns a
 * holder with both fields set.
 */
package module.libraries.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

import commonresources.IdNames;
import commonresources.FeatureNames;

/**
 * View binding class for 'balance_item.xml'.
 */
public final class BalanceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final WidgetLabelSubtitle infoLabel;

  @NonNull
  public final WidgetLabelBodySmall titleLabel;

  private BalanceItemBinding(@NonNull ConstraintLayout root,
      @NonNull WidgetLabelSubtitle infoLabel, @NonNull WidgetLabelBodySmall titleLabel) {
    this.root = root;
    this.infoLabel = infoLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BalanceItemBinding bind(@NonNull View rootView) {
    // Holds the last looked-up id so a missing view can be reported by name.
    int id;
    missingId: {
      // The info label is searched for first. If both labels are missing, label_info is the only
      // one reported.
      id = IdNames.label_info;
      WidgetLabelSubtitle infoLabel = (WidgetLabelSubtitle) ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = IdNames.label_title;
      // The title uses the small-body widget type while the info label uses the subtitle type. The
      // layout must match each, or the cast throws ClassCastException.
      WidgetLabelBodySmall titleLabel = (WidgetLabelBodySmall) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are present.
      return new BalanceItemBinding((ConstraintLayout) rootView, infoLabel, titleLabel);
    }
    // The id from the failed step is converted to its full resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root rather than the parent. The item is then
    // added only when attachToParent asks for it.
    View layoutView = inflater.inflate(FeatureNames.balance_item, parent, false);
    if (attachToParent) {
      parent.addView(layoutView);
    }
    return bind(layoutView);
  }
}
