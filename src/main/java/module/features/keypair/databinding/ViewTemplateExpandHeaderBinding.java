/*
 * Binds view_template_expand_header, a ConstraintLayout root with a guideline, a nested
 * FormKeyValueView and two subtitle labels for key and value. inflate builds the tree and passes
 * its root to bind. bind resolves four ids in the order form_guideline, form_items, form_key,
 * form_value. It stops at the first one not found and throws a NullPointerException naming it. The
 * nested FormKeyValueView is exposed as items, so callers fill it through this binding.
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

import module.features.keypair.view.FormKeyValueView;
import module.libraries.widget.label.WidgetLabelSubtitle;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateExpandHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FormKeyValueView items;

  @NonNull
  public final WidgetLabelSubtitle key;

  @NonNull
  public final WidgetLabelSubtitle value;

  private ViewTemplateExpandHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull FormKeyValueView items,
      @NonNull WidgetLabelSubtitle key, @NonNull WidgetLabelSubtitle value) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.items = items;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateExpandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind expects; parent only
    // provides layout params.
    View root = inflater.inflate(LayoutConstants.view_template_expand_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateExpandHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Order matters for the error: if form_guideline and form_value are both absent,
      // form_guideline is reported.
      id = ViewIdConstants.form_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIdConstants.form_items;
      // The view found under form_items must be a FormKeyValueView. The generic lookup turns a
      // mismatch into a ClassCastException at this assignment.
      FormKeyValueView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = ViewIdConstants.form_key;
      WidgetLabelSubtitle key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = ViewIdConstants.form_value;
      WidgetLabelSubtitle value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast without a check and must be a ConstraintLayout.
      return new ViewTemplateExpandHeaderBinding((ConstraintLayout) rootView, guideline, items, key,
          value);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
