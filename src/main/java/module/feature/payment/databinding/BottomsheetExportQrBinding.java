/*
 * Binds the bottomsheet_export_qr layout, a ConstraintLayout holding a drawer view, an
 * illustration image, a RecyclerView and two labels. inflate creates the tree and passes its root
 * to bind. bind resolves the five children by id in the order the fields are declared, and builds
 * the binding only when all five are present; otherwise it throws a NullPointerException that
 * names the first id it could not find.
 */
package module.feature.payment.databinding;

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

import id.branero.mila.payment.R;

import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.label.WidgetLabelTitle;

public final class BottomsheetExportQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View drawer;

  @NonNull
  public final AppCompatImageView imgIllustration;

  /**
   * The binding sets no adapter here, so this list shows nothing until code elsewhere sets one on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerType;

  @NonNull
  public final WidgetLabelBody txtDescription;

  @NonNull
  public final WidgetLabelTitle txtTitle;

  private BottomsheetExportQrBinding(@NonNull ConstraintLayout rootView, @NonNull View drawer,
      @NonNull AppCompatImageView imgIllustration, @NonNull RecyclerView recyclerType,
      @NonNull WidgetLabelBody txtDescription, @NonNull WidgetLabelTitle txtTitle) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.imgIllustration = imgIllustration;
    this.recyclerType = recyclerType;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetExportQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetExportQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the new root, so
    // attaching is done by hand and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.bottomsheet_export_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetExportQrBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.drawer;
      // findChildViewById searches below rootView, so the drawer id has to sit on a descendant,
      // not on the root itself.
      View drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.img_illustration;
      AppCompatImageView imgIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imgIllustration == null) {
        break missingId;
      }

      id = R.id.recycler_type;
      RecyclerView recyclerType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerType == null) {
        break missingId;
      }

      id = R.id.txt_description;
      WidgetLabelBody txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      WidgetLabelTitle txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of the wrong type surfaces as a
      // ClassCastException only after every child has been found.
      return new BottomsheetExportQrBinding((ConstraintLayout) rootView, drawer, imgIllustration,
          recyclerType, txtDescription, txtTitle);
    }
    // If img_illustration is absent, id was last set to R.id.img_illustration, and getResourceName
    // turns it into a full package:id/img_illustration name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
