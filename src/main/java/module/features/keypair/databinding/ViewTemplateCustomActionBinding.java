/*
 * Binds the view_template_custom_action layout: an icon with key and value labels on a
 * ConstraintLayout root. inflate creates the tree from LayoutConstants and passes the root to
 * bind. bind looks up form_icon, form_key and form_value in that order and throws a
 * NullPointerException naming the first one not found.
 */
package module.features.keypair.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplateCustomActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView formIcon;

  /**
   * The label types are the reverse of ViewTemplateActionCopyBinding: here the key is the
   * WidgetLabelSubtitle and the value the WidgetLabelBodySmall, so a view that fits one layout
   * fails the cast in the other.
   */
  @NonNull
  public final WidgetLabelSubtitle formKey;

  @NonNull
  public final WidgetLabelBodySmall formValue;

  private ViewTemplateCustomActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView formIcon, @NonNull WidgetLabelSubtitle formKey,
      @NonNull WidgetLabelBodySmall formValue) {
    this.rootView = rootView;
    this.formIcon = formIcon;
    this.formKey = formKey;
    this.formValue = formValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateCustomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. With attachToParent true, the root is added by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutConstants.view_template_custom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateCustomActionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name the missing view.
    int id;
    missingId: {
      id = ViewIdConstants.form_icon;
      AppCompatImageView formIcon = ViewBindings.findChildViewById(rootView, id);
      if (formIcon == null) {
        break missingId;
      }

      id = ViewIdConstants.form_key;
      WidgetLabelSubtitle formKey = ViewBindings.findChildViewById(rootView, id);
      if (formKey == null) {
        break missingId;
      }

      id = ViewIdConstants.form_value;
      WidgetLabelBodySmall formValue = ViewBindings.findChildViewById(rootView, id);
      if (formValue == null) {
        break missingId;
      }

      // The root is cast after all three lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewTemplateCustomActionBinding((ConstraintLayout) rootView, formIcon, formKey,
          formValue);
    }
    // For example, a root holding form_icon but no form_key reports form_key, and form_value is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
