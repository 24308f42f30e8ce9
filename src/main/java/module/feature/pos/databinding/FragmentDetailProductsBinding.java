/*
 * Binds the product-detail entry screen. It exposes product and quantity fields, a row list,
 * controls to choose a product, add another one and save, plus layout frames, an icon, a divider
 * and a bottom_space view. Either inflate entry point builds the tree from
 * fragment_detail_products and passes it to bind. bind resolves eleven children in a fixed order
 * and constructs the holder only when all are present; otherwise it throws a NullPointerException
 * carrying the missing id's resource name.
 */
package module.feature.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.pos.R;

import module.libraries.common.widget.field.MilaWidgetField;
import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.divider.WidgetDividerHorizontal;

public final class FragmentDetailProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so the bottom_space id may hold any view class; only its absence makes bind
   * fail.
   */
  @NonNull
  public final View bottomSpace;

  /**
   * Bound as a ConstraintLayout despite its button name, so bt_add_other_product must be a
   * ConstraintLayout or a subclass in the layout.
   */
  @NonNull
  public final ConstraintLayout addOtherProductButton;

  /**
   * Typed as a plain View, so callers needing a specific widget API must cast it themselves.
   */
  @NonNull
  public final View chooseProductButton;

  @NonNull
  public final WidgetButtonSolid saveButton;

  @NonNull
  public final ConstraintLayout buttonFrame;

  @NonNull
  public final WidgetDividerHorizontal toolbarDivider;

  /**
   * productField and quantityField share the MilaWidgetField type but come from the distinct ids
   * et_product and et_qty; swapping those ids in the layout would swap these fields without any
   * error.
   */
  @NonNull
  public final MilaWidgetField productField;

  @NonNull
  public final MilaWidgetField quantityField;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final ConstraintLayout dummyEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDetailProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull ConstraintLayout addOtherProductButton,
      @NonNull View chooseProductButton, @NonNull WidgetButtonSolid saveButton,
      @NonNull ConstraintLayout buttonFrame, @NonNull WidgetDividerHorizontal toolbarDivider,
      @NonNull MilaWidgetField productField, @NonNull MilaWidgetField quantityField,
      @NonNull AppCompatImageView addIcon, @NonNull ConstraintLayout dummyEmptyLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.addOtherProductButton = addOtherProductButton;
    this.chooseProductButton = chooseProductButton;
    this.saveButton = saveButton;
    this.buttonFrame = buttonFrame;
    this.toolbarDivider = toolbarDivider;
    this.productField = productField;
    this.quantityField = quantityField;
    this.addIcon = addIcon;
    this.dummyEmptyLayout = dummyEmptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent there are no parent-derived layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailProductsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that failed.
    int id;
    // Each failed null check breaks to the code after this block; only a run where all eleven
    // lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bt_add_other_product;
      ConstraintLayout addOtherProductButton = ViewBindings.findChildViewById(rootView, id);
      if (addOtherProductButton == null) {
        break missingId;
      }

      id = R.id.bt_choose_product;
      View chooseProductButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseProductButton == null) {
        break missingId;
      }

      id = R.id.bt_save_detail_products;
      WidgetButtonSolid saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.clFrameButton;
      ConstraintLayout buttonFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrame == null) {
        break missingId;
      }

      id = R.id.divider_toolbar;
      WidgetDividerHorizontal toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.et_product;
      // Assigning to a MilaWidgetField casts the found view, so a different class under et_product
      // throws ClassCastException here rather than the NullPointerException below.
      MilaWidgetField productField = ViewBindings.findChildViewById(rootView, id);
      if (productField == null) {
        break missingId;
      }

      id = R.id.et_qty;
      MilaWidgetField quantityField = ViewBindings.findChildViewById(rootView, id);
      if (quantityField == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.ly_dummy_empty;
      ConstraintLayout dummyEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dummyEmptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentDetailProductsBinding((ConstraintLayout) rootView, bottomSpace,
          addOtherProductButton, chooseProductButton, saveButton, buttonFrame, toolbarDivider,
          productField, quantityField, addIcon, dummyEmptyLayout, recyclerView);
    }
    // Built only on the failure path; for example, if et_qty is absent but all earlier views
    // exist, the message names et_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
