/*
 * Binds one row of the product-deletion list: a delete icon, a title label and a horizontal
 * divider under a ConstraintLayout root. inflate builds item_delete_product against the given
 * parent and passes the row to bind. bind resolves the three children by id in order and returns
 * the holder, or throws naming the first absent id.
 */
package module.feature.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.pos.R;

import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.label.WidgetLabelSubtitle;

public final class ItemDeleteProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final WidgetLabelSubtitle titleText;

  /**
   * Unlike the choose-product row, view2 here is typed WidgetDividerHorizontal, so the layout must
   * put that class under the id or bind throws ClassCastException.
   */
  @NonNull
  public final WidgetDividerHorizontal separator;

  private ItemDeleteProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteIcon, @NonNull WidgetLabelSubtitle titleText,
      @NonNull WidgetDividerHorizontal separator) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.titleText = titleText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delete_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeleteProductBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor; the id variable then holds whichever of
    // iv_delete, tv_title or view2 was not found.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      WidgetLabelSubtitle titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view2;
      WidgetDividerHorizontal separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemDeleteProductBinding((ConstraintLayout) rootView, deleteIcon, titleText,
          separator);
    }
    // The resource name lookup runs only on failure, so a successful bind does no extra resource
    // access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
