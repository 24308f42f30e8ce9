/*
 * Binds the heading-and-subtitle label layout. inflate creates the view tree, and bind finds the
 * description and title text views under the root and wraps them, together with the LinearLayout
 * root, in an immutable holder. If either lookup fails, bind throws a NullPointerException naming
 * the missing resource ID instead of returning.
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

public final class ViewComponentsLabelHeadingSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  private ViewComponentsLabelHeadingSubtitleBinding(@NonNull LinearLayout rootView,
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
  public static ViewComponentsLabelHeadingSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params for the root; attaching happens through the explicit
    // addView below.
    View root = inflater.inflate(LayoutIds.view_components_label_heading_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentsLabelHeadingSubtitleBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. The description is checked before the title, so when
    // both are missing the error names the description ID.
    int id;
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

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ViewComponentsLabelHeadingSubtitleBinding((LinearLayout) rootView, descriptionText,
          titleText);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
