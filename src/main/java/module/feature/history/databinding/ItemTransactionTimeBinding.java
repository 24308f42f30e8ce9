/*
 * Holds typed references to the radio widget, title text and divider of the item_transaction_time
 * layout. inflate creates the layout and passes it to bind. bind can also wrap a view inflated
 * elsewhere; it finds each child by ID and throws with the ID's name if one is absent.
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

import module.libraries.common.widget.WidgetCustomRadio;

/**
 * Root:                  androidx.constraintlayout.widget.ConstraintLayout
 * All View IDs:          R.id.radio, R.id.text_title, R.id.view_divider
 */
public final class ItemTransactionTimeBinding implements ViewBinding {
  /**
   * This is the same object as containerLayout, since bind casts rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final WidgetCustomRadio radio;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Kept as a plain View because bind does no cast on the view_divider lookup, so any view type
   * under that ID is accepted.
   */
  @NonNull
  public final View divider;

  private ItemTransactionTimeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull WidgetCustomRadio radio,
      @NonNull AppCompatTextView textTitle, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.radio = radio;
    this.textTitle = textTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTransactionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but not attached by the
    // inflater; attachment happens only through the explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaction_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The first missing ID in the order radio, text_title, view_divider is the one reported. A
      // view of the wrong type under one of these IDs fails its cast with ClassCastException
      // instead.
      id = R.id.radio;
      WidgetCustomRadio radio = (WidgetCustomRadio) ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemTransactionTimeBinding((ConstraintLayout) rootView, containerLayout, radio,
          textTitle, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
