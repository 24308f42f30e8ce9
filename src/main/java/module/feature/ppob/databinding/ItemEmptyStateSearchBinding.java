/*
 * Binds the item_empty_state_search layout: an illustration image and two labels inside a
 * ConstraintLayout root. inflate hands the new view to bind, which resolves the three children by
 * id in order. It either returns a binding with all fields set or throws a NullPointerException
 * naming the first id it could not find.
 */
package module.feature.ppob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.ppob.R;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

public final class ItemEmptyStateSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Read from the id appCompatImageView2; field names here differ from their ids, so match each
   * field by its lookup in bind, not by its name.
   */
  @NonNull
  public final AppCompatImageView imageIllustration;

  @NonNull
  public final WidgetLabelBodySmall bodyText;

  @NonNull
  public final WidgetLabelSubtitle subtitleText;

  private ItemEmptyStateSearchBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageIllustration, @NonNull WidgetLabelBodySmall bodyText,
      @NonNull WidgetLabelSubtitle subtitleText) {
    this.root = root;
    this.imageIllustration = imageIllustration;
    this.bodyText = bodyText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEmptyStateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_state_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyStateSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView imageIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      // bodyText is read from appCompatTextView and must be a WidgetLabelBodySmall there; a view
      // of another class under that id throws ClassCastException instead of taking the missing-id
      // path.
      WidgetLabelBodySmall bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      WidgetLabelSubtitle subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new ItemEmptyStateSearchBinding((ConstraintLayout) rootView, imageIllustration,
          bodyText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
