/*
 * Binds the item_header_ppob layout, a ConstraintLayout root with one WidgetLabelSubtitle child.
 * inflate creates the layout detached, adds it to the parent only when asked, and passes it to
 * bind. bind finds the label under text_ppob_label or throws a NullPointerException naming that
 * id.
 */
package module.feature.ppob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.ppob.R;

import module.libraries.widget.label.WidgetLabelSubtitle;

public final class ItemHeaderPpobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from the id text_ppob_label; the field and id names differ, so a change to either must
   * follow the lookup in bind.
   */
  @NonNull
  public final WidgetLabelSubtitle ppobLabel;

  private ItemHeaderPpobBinding(@NonNull ConstraintLayout root,
      @NonNull WidgetLabelSubtitle ppobLabel) {
    this.root = root;
    this.ppobLabel = ppobLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHeaderPpobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_ppob, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderPpobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_ppob_label;
      WidgetLabelSubtitle ppobLabel = ViewBindings.findChildViewById(rootView, id);
      if (ppobLabel == null) {
        break missingId;
      }

      return new ItemHeaderPpobBinding((ConstraintLayout) rootView, ppobLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
