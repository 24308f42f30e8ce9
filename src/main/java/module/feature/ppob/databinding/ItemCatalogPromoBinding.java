/*
 * Binds the item_catalog_promo layout, whose top-level view is a WidgetCardView, and exposes that
 * card and its image child. inflate always goes through bind, which looks up the single child by
 * id and throws a NullPointerException naming the id if it is absent.
 */
package module.feature.ppob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.ppob.R;

import module.libraries.widget.card.WidgetCardView;

public final class ItemCatalogPromoBinding implements ViewBinding {
  @NonNull
  private final WidgetCardView root;

  @NonNull
  public final WidgetCardView catalogCard;

  @NonNull
  public final AppCompatImageView catalogImage;

  private ItemCatalogPromoBinding(@NonNull WidgetCardView root,
      @NonNull WidgetCardView catalogCard, @NonNull AppCompatImageView catalogImage) {
    this.root = root;
    this.catalogCard = catalogCard;
    this.catalogImage = catalogImage;
  }

  @Override
  @NonNull
  public WidgetCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemCatalogPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogPromoBinding bind(@NonNull View rootView) {
    // catalogCard is the root itself rather than a looked-up child, because findChildViewById
    // never matches rootView; root and catalogCard therefore reference the same object.
    WidgetCardView catalogCard = (WidgetCardView) rootView;

    int id;
    missingId: {
      // This is the only required child; if iv_catalog is missing, id still holds it when the
      // block is left, and the message names it.
      id = R.id.iv_catalog;
      AppCompatImageView catalogImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogImage == null) {
        break missingId;
      }

      return new ItemCatalogPromoBinding((WidgetCardView) rootView, catalogCard, catalogImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
