/*
 * Ties an inflated item_header_menu_agent layout to its one subtitle label, so an adapter can set
 * the header text without looking the view up again. Both inflate overloads end in bind, which
 * also wraps an already inflated root. The binding exists only once the label has been found.
 */
package module.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.user.R;

import module.libraries.widget.label.WidgetLabelSubtitle;

/**
 * A category header of the agent home grid (MenuAgentAdapter).
 */
public final class ItemHeaderMenuAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the subtitle id inside the root; it is never null once the binding is built.
   */
  @NonNull
  public final WidgetLabelSubtitle subtitle;

  private ItemHeaderMenuAgentBinding(@NonNull LinearLayout rootView, @NonNull WidgetLabelSubtitle subtitle) {
    this.rootView = rootView;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderMenuAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderMenuAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets that parent's layout params; attaching is done
    // separately below, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_header_menu_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderMenuAgentBinding bind(@NonNull View rootView) {
    int id;
    // The id variable holds the id being looked up, so a break out of this block lets the
    // exception below name the missing view.
    missingId: {
      id = R.id.subtitle;
      // findChildViewById searches the root's descendants, not the root itself.
      WidgetLabelSubtitle subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemHeaderMenuAgentBinding((LinearLayout) rootView, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
