/*
 * Binds view_template_highlight: a ConstraintLayout root with a guideline and two small title
 * labels for key and value. It has the same ids and order as the header binding, but both labels
 * are WidgetLabelTitleSmall instead of WidgetLabelSubtitle. inflate builds the tree and passes its
 * root to bind. bind resolves form_guideline, form_key and form_value in turn, and throws a
 * NullPointerException naming the first id it could not find.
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

import module.libraries.widget.label.WidgetLabelTitleSmall;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final WidgetLabelTitleSmall key;

  @NonNull
  public final WidgetLabelTitleSmall value;

  private ViewTemplateHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull WidgetLabelTitleSmall key,
      @NonNull WidgetLabelTitleSmall value) {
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
  public static ViewTemplateHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned because attach is false; parent still shapes the
    // layout params.
    View root = inflater.inflate(LayoutConstants.view_template_highlight, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateHighlightBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The guideline lookup comes first, so it decides the reported id when several are missing.
      id = ViewIdConstants.form_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIdConstants.form_key;
      // The view under form_key must be a WidgetLabelTitleSmall. A different widget class surfaces
      // as ClassCastException at this assignment.
      WidgetLabelTitleSmall key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = ViewIdConstants.form_value;
      WidgetLabelTitleSmall value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root.
      return new ViewTemplateHighlightBinding((ConstraintLayout) rootView, guideline, key, value);
    }
    // The missing id is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
