/*
 * Holds typed references to the three children of the FeatureNames.option_item layout, which are
 * an icon, an info label and a title label. inflate builds the layout, optionally adds it to a
 * parent, and calls bind. bind checks the children in order, casts them, and builds the binding
 * only when all three exist. Otherwise it throws, naming the first absent id.
 */
package module.libraries.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.label.WidgetLabelSubtitle;

import resources.FeatureNames;
import resources.ViewIds;

public final class OptionItemBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot. bind casts it to ConstraintLayout when it calls the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * An info label typed as WidgetLabelBody. A view of another type under label_info fails the
   * cast.
   */
  @NonNull
  public final WidgetLabelBody labelInfo;

  @NonNull
  public final WidgetLabelSubtitle labelTitle;

  private OptionItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
      @NonNull WidgetLabelBody labelInfo, @NonNull WidgetLabelSubtitle labelTitle) {
    this.root = root;
    this.icon = icon;
    this.labelInfo = labelInfo;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be derived. attachToRoot stays false,
    // and the next step decides whether to add the view.
    View root = inflater.inflate(FeatureNames.option_item, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("MissingPermission")
  @NonNull
  public static OptionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This is the first lookup. If the icon is absent, the labels are never searched and id
      // stays on ViewIds.icon.
      id = ViewIds.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.label_info;
      WidgetLabelBody labelInfo = (WidgetLabelBody) ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = ViewIds.label_title;
      WidgetLabelSubtitle labelTitle = (WidgetLabelSubtitle) ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed. The root cast here throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new OptionItemBinding((ConstraintLayout) rootView, icon, labelInfo, labelTitle);
    }
    // Example: if the icon and label_info are found but label_title is not, id holds
    // ViewIds.label_title, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
