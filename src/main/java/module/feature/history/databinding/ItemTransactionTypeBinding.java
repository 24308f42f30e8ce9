/*
 * Holds typed references to the checkbox, title text and divider of the item_transaction_type
 * layout. inflate builds the view tree and delegates to bind. bind resolves each child by ID and
 * reports the first absent one by resource name; otherwise it returns a holder whose root and
 * containerLayout are the same ConstraintLayout.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.history.R;

import module.libraries.common.widget.WidgetCustomCheckbox;

/**
 * Root:                  androidx.constraintlayout.widget.ConstraintLayout
 * All View IDs:          R.id.checkbox, R.id.divider_view, R.id.text_title
 */
public final class ItemTransactionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final WidgetCustomCheckbox checkbox;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Looked up under R.id.divider_view and kept uncast, so its concrete type is not checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView textTitle;

  private ItemTransactionTypeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull WidgetCustomCheckbox checkbox, @NonNull ConstraintLayout containerLayout,
      @NonNull View divider, @NonNull AppCompatTextView textTitle) {
    this.rootLayout = rootLayout;
    this.checkbox = checkbox;
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTransactionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the inflated layout root; with true,
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.item_transaction_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checkbox lookup runs before the root cast, so a missing checkbox is reported even when
      // the root is not a ConstraintLayout.
      id = R.id.checkbox;
      WidgetCustomCheckbox checkbox = (WidgetCustomCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.divider_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemTransactionTypeBinding((ConstraintLayout) rootView, checkbox, containerLayout,
          divider, textTitle);
    }
    // Reached only by a break; id still holds the ID whose lookup returned null, for example
    // R.id.text_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
