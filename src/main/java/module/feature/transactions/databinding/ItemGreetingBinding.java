/*
 * Binds the item_greeting layout, a ConstraintLayout row with a title text and a smaller
 * description label. Rows are built through the three-argument inflate, which passes the new tree
 * to bind. bind finds both children by id, description first, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package module.feature.transactions.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.transactions.R;

import module.libraries.widget.label.WidgetLabelBodySmall;

public final class ItemGreetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetLabelBodySmall textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  private ItemGreetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetLabelBodySmall textDescription, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. A given parent only supplies layout params, and the attach
    // below requires it to be non-null.
    View root = inflater.inflate(R.layout.item_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetingBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the lookup that failed; if both views are absent, that is
    // text_description, since it is checked first.
    missingId: {
      id = R.id.text_description;
      WidgetLabelBodySmall textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casts the root; a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemGreetingBinding((ConstraintLayout) rootView, textDescription, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
