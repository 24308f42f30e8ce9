/*
 * Binds a ConstraintLayout row for a payment source: an icon, a title-small key and a body-small
 * value. inflate creates the row from its layout and defers to bind, which resolves icon, key and
 * value in that order. If any lookup returns null, bind leaves the labelled block and throws a
 * NullPointerException naming that child's resource. Otherwise the three views and the root are
 * stored in final fields.
 */
package module.features.keypair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitleSmall;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplatePaymentSourceBinding implements ViewBinding {
 private final ConstraintLayout rootView;

 public final AppCompatImageView formIcon;


 public final WidgetLabelTitleSmall formKey;


 public final WidgetLabelBodySmall formValue;


private ViewTemplatePaymentSourceBinding( ConstraintLayout rootView,  AppCompatImageView formIcon,  WidgetLabelTitleSmall formKey,  WidgetLabelBodySmall formValue) {
        this.rootView = rootView;
        this.formIcon = formIcon;
        this.formKey = formKey;
        this.formValue = formValue;
        }

public static ViewTemplatePaymentSourceBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params. Attachment, if asked for, is done by addView, so
    // a null parent works only with attachToParent false.
    View root = inflater.inflate(LayoutConstants.view_template_payment_source, parent, false);
    if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ViewTemplatePaymentSourceBinding bind(View rootView) {
        int id;
// Setting id before each search is what lets the code after the block report exactly which child
// was missing.
missingId: {
                id = ViewIdConstants.form_icon;
            AppCompatImageView formIcon = ViewBindings.findChildViewById(rootView, id);
        if (formIcon == null) {
                break missingId;
                }

                id = ViewIdConstants.form_key;
            WidgetLabelTitleSmall formKey = ViewBindings.findChildViewById(rootView, id);
        if (formKey == null) {
                break missingId;
                }

                id = ViewIdConstants.form_value;
            WidgetLabelBodySmall formValue = ViewBindings.findChildViewById(rootView, id);
        if (formValue == null) {
                break missingId;
                }

                // All three children exist at this point, and only the cast of the root to
                // ConstraintLayout can still fail.
                return new ViewTemplatePaymentSourceBinding((ConstraintLayout) rootView, formIcon, formKey, formValue);
                }
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                @Override
public ConstraintLayout getRoot() {
        return rootView;
        }
        }
