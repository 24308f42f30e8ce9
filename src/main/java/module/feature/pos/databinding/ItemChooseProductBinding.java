/*
 * Binds one row of the product-choice list: a selection icon, a title label and a separator inside
 * a ConstraintLayout root. The only inflate entry point takes a parent and an attach flag, so rows
 * can take layout params from the container they are inflated against. It inflates
 * item_choose_product and delegates to bind, which throws if any of the three ids is missing.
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

import module.libraries.widget.label.WidgetLabelSubtitle;

public final class ItemChooseProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final WidgetLabelSubtitle titleText;

  /**
   * Bound from view2 and typed as a plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View separator;

  private ItemChooseProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectIcon, @NonNull WidgetLabelSubtitle titleText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.selectIcon = selectIcon;
    this.titleText = titleText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; containers that attach children themselves, such as
    // a RecyclerView, need attachToParent set to false.
    View root = inflater.inflate(R.layout.item_choose_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select;
      AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      WidgetLabelSubtitle titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view2;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // All three lookups succeeded, so the holder never carries a null field.
      return new ItemChooseProductBinding((ConstraintLayout) rootView, selectIcon, titleText,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
