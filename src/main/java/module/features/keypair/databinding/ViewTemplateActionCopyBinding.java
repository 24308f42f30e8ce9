/*
 * Binds the view_template_action_copy layout: a guideline plus key and value labels under a
 * ConstraintLayout root. inflate produces the tree from LayoutConstants and hands it to bind. bind
 * finds the three children by ViewIdConstants ids and throws a NullPointerException naming the
 * first one missing.
 */
package module.features.keypair.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateActionCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is still a child view, so it must carry form_guideline like any other child or
   * bind fails.
   */
  @NonNull
  public final Guideline formGuideline;

  @NonNull
  public final WidgetLabelBodySmall formKey;

  /**
   * Here form_value is a WidgetLabelSubtitle and form_key a WidgetLabelBodySmall. The same ids
   * carry other widget types in other layouts of this package, so each binding casts to its own
   * layout's types.
   */
  @NonNull
  public final WidgetLabelSubtitle formValue;

  private ViewTemplateActionCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline formGuideline, @NonNull WidgetLabelBodySmall formKey,
      @NonNull WidgetLabelSubtitle formValue) {
    this.rootView = rootView;
    this.formGuideline = formGuideline;
    this.formKey = formKey;
    this.formValue = formValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateActionCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked, which needs a non-null parent.
    View root = inflater.inflate(LayoutConstants.view_template_action_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateActionCopyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    missingId: {
      id = ViewIdConstants.form_guideline;
      Guideline formGuideline = ViewBindings.findChildViewById(rootView, id);
      if (formGuideline == null) {
        break missingId;
      }

      id = ViewIdConstants.form_key;
      WidgetLabelBodySmall formKey = ViewBindings.findChildViewById(rootView, id);
      if (formKey == null) {
        break missingId;
      }

      id = ViewIdConstants.form_value;
      WidgetLabelSubtitle formValue = ViewBindings.findChildViewById(rootView, id);
      if (formValue == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three children were found.
      return new ViewTemplateActionCopyBinding((ConstraintLayout) rootView, formGuideline, formKey,
          formValue);
    }
    // id names the first lookup that returned null. For example, a missing form_key is reported
    // even if form_value is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
