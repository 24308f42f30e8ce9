/*
 * Binds the title-and-description label layout to a holder with a LinearLayout root and two text
 * views. inflate creates the views from the layout resource, optionally adds them to the parent,
 * and delegates to bind. bind resolves the description and then the title by ID and throws a
 * NullPointerException carrying the resource name of the first one it cannot find.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import resources.DeliveryOptionsViewModel;
import resources.LayoutIds;

public final class ViewComponentsLabelTitleDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private constructor; bind is the only path in, and it passes views it has already confirmed to
   * be non-null.
   */
  private ViewComponentsLabelTitleDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentsLabelTitleDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root, so the addView call below is the
    // only attachment.
    View root = inflater.inflate(LayoutIds.view_components_label_title_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentsLabelTitleDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup, so the throw is written
    // once for both IDs.
    missingId: {
      id = DeliveryOptionsViewModel.label_description;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.label_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a non-LinearLayout root makes the cast throw
      // ClassCastException.
      return new ViewComponentsLabelTitleDescriptionBinding((LinearLayout) rootView, descriptionText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
