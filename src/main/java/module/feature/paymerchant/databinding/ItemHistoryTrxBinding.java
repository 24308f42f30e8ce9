/*
 * Binds one row of the transaction history list: an icon, a title, a description and a divider
 * inside a ConstraintLayout root. With its three-argument inflate it fits a list adapter that
 * inflates each row against its parent without attaching. Bind finds the four views by id and
 * throws with the resource name of the first missing one. Otherwise it returns a binding whose
 * fields are all non-null.
 */
package module.feature.paymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.paymerchant.R;

import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

public final class ItemHistoryTrxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetLabelBodySmall description;

  @NonNull
  public final WidgetDividerHorizontal divider;

  /**
   * Filled from the view whose id is appCompatImageView4.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final WidgetLabelSubtitle title;

  private ItemHistoryTrxBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetLabelBodySmall description, @NonNull WidgetDividerHorizontal divider,
      @NonNull AppCompatImageView icon, @NonNull WidgetLabelSubtitle title) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTrxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, callers normally pass the list as parent with attachToParent false. The row
    // then gets the list's layout params but is added by the list itself.
    View root = inflater.inflate(R.layout.item_history_trx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTrxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, divider, description, title. If every view were missing, the error would
    // name appCompatImageView4, the first id tried.
    missingId: {
      id = R.id.appCompatImageView4;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.divider;
      WidgetDividerHorizontal divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_desc;
      WidgetLabelBodySmall description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text_title;
      WidgetLabelSubtitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor expects description first. That differs from the lookup order, so the
      // arguments are reordered here.
      return new ItemHistoryTrxBinding((ConstraintLayout) rootView, description, divider, icon,
          title);
    }
    // Reports the failing id by name, using the resources of the row's root view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
