/*
 * Binds the header part of the blocking template, whose root is a ScrollView, to typed references
 * for a description label, an illustration image and a title label. bind looks up the three
 * children in that order and returns the binding only if all are found; otherwise it throws,
 * naming the first id it could not find. There is no inflate method, so it is reached by binding a
 * view already in a tree, as the general blocking binding does for its header child.
 */
package module.feature.blocking.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.sheet.BlockingIds;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelHeading;

public final class ViewTemplateHeaderBlockingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WidgetLabelBodySmall descriptionLabel;

  @NonNull
  public final AppCompatImageView illustrationImage;

  @NonNull
  public final WidgetLabelHeading titleLabel;

  private ViewTemplateHeaderBlockingBinding(@NonNull ScrollView rootView,
      @NonNull WidgetLabelBodySmall descriptionLabel,
      @NonNull AppCompatImageView illustrationImage, @NonNull WidgetLabelHeading titleLabel) {
    this.rootView = rootView;
    this.descriptionLabel = descriptionLabel;
    this.illustrationImage = illustrationImage;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateHeaderBlockingBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = BlockingIds.blocking_description;
      WidgetLabelBodySmall descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = BlockingIds.blocking_illustration;
      AppCompatImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = BlockingIds.blocking_title;
      WidgetLabelHeading titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, after all children were found, so a root of any other
      // type fails with ClassCastException at this point.
      return new ViewTemplateHeaderBlockingBinding((ScrollView) rootView, descriptionLabel,
          illustrationImage, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
