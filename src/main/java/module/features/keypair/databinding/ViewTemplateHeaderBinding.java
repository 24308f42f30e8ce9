/*
 * Binds view_template_header: a ConstraintLayout root with a guideline and two subtitle labels,
 * key and value. It uses the same ids as the expand header binding but has no nested items view.
 * inflate builds the tree and passes its root to bind. bind resolves form_guideline, form_key and
 * form_value in that order, and throws a NullPointerException naming the first id it could not
 * find.
 */
package module.features.keypair.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import module.libraries.widget.label.WidgetLabelSubtitle;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final WidgetLabelSubtitle key;

  @NonNull
  public final WidgetLabelSubtitle value;

  private ViewTemplateHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull WidgetLabelSubtitle key,
      @NonNull WidgetLabelSubtitle value) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflated root is returned for bind, while parent still lends layout
    // params.
    View root = inflater.inflate(LayoutConstants.view_template_header, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The guideline is checked first, so it is the id reported when it and later ids are all
      // missing.
      id = ViewIdConstants.form_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIdConstants.form_key;
      // A view under form_key that is not a WidgetLabelSubtitle fails with ClassCastException
      // here, not with the missing-view error.
      WidgetLabelSubtitle key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = ViewIdConstants.form_value;
      WidgetLabelSubtitle value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a ConstraintLayout.
      return new ViewTemplateHeaderBinding((ConstraintLayout) rootView, guideline, key, value);
    }
    // Resource name of the missing id, used in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
