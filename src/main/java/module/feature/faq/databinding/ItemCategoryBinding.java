/*
 * Binds one category row, rooted at a ConstraintLayout, to its leading image, a menu icon, a body
 * label and a divider. inflate always takes a parent argument, builds R.layout.item_category and
 * passes the root to bind. bind finds the four children by id in a fixed order and throws naming
 * the first one missing.
 */
package module.feature.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.faq.R;

import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.label.WidgetLabelBody;

/**
 * Some field names differ from their ids: leadingImage comes from R.id.appCompatImageView4 and
 * iconMenu from R.id.iv_icon_menu, so search the layout by id, not by field name.
 */
public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leadingImage;

  @NonNull
  public final WidgetDividerHorizontal divider;

  @NonNull
  public final AppCompatImageView iconMenu;

  @NonNull
  public final WidgetLabelBody textTitle;

  /**
   * Private; reached only from bind after all four views were found.
   */
  private ItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leadingImage, @NonNull WidgetDividerHorizontal divider,
      @NonNull AppCompatImageView iconMenu, @NonNull WidgetLabelBody textTitle) {
    this.rootView = rootView;
    this.leadingImage = leadingImage;
    this.divider = divider;
    this.iconMenu = iconMenu;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so the row root takes LayoutParams from parent
    // and inflate returns the row rather than parent. With attachToParent false the caller adds
    // the row itself.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Example: if only iv_icon_menu is absent, the first two lookups pass, id becomes
      // R.id.iv_icon_menu, and the break skips to the throw with that name.
      id = R.id.appCompatImageView4;
      AppCompatImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = R.id.divider;
      WidgetDividerHorizontal divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_icon_menu;
      AppCompatImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      id = R.id.text_title;
      WidgetLabelBody textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCategoryBinding((ConstraintLayout) rootView, leadingImage, divider, iconMenu,
          textTitle);
    }
    // id still holds the failed lookup's value and is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
