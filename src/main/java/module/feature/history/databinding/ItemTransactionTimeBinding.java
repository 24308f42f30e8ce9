package module.feature.history.databinding;

import a2.a_2;
import a2.b_2;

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
public final class ItemTransactionTimeBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final WidgetCustomRadio radio;

  @NonNull
  public final AppCompatTextView textTitle;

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
    // Inflates detached so parent only provides layout params. A null parent with attachToParent
    // true throws at addView.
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
      // containerLayout and rootLayout are the same view. Casting first means a root of another
      // type throws ClassCastException before any ID check.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.radio;
      WidgetCustomRadio radio = (WidgetCustomRadio) b_2.a(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = (AppCompatTextView) b_2.a(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Taken as a plain View with no cast, so any view type under view_divider is accepted.
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemTransactionTimeBinding((ConstraintLayout) rootView, containerLayout, radio,
          textTitle, divider);
    }
    // id still holds the ID whose lookup returned null, because each step sets it before the
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
