/*
 * Binds a ConstraintLayout that hosts a RecyclerView list of payment methods. inflate creates the
 * layout and calls bind, which finds the list by ID. If the list is absent, bind throws a
 * NullPointerException with its resource name; otherwise the list is exposed as a final field.
 */
package module.features.keypair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutConstants;
import app.res2.ViewIdConstants;

public final class ViewTemplatePaymentMethodSelectionBinding implements ViewBinding {
private final ConstraintLayout rootView;

/**
 * This field is found under the rv_cell_payment_method ID, not an ID matching the field name.
 */
public final RecyclerView paymentMethodList;


private ViewTemplatePaymentMethodSelectionBinding( ConstraintLayout rootView,  RecyclerView paymentMethodList) {
this.rootView = rootView;
        this.paymentMethodList = paymentMethodList;
        }

public static ViewTemplatePaymentMethodSelectionBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view detached, and addView below attaches it only when the flag is
    // true.
    View root = inflater.inflate(LayoutConstants.view_template_payment_method_selection, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
        }

public static ViewTemplatePaymentMethodSelectionBinding bind(View rootView) {
        int id;
// There is a single lookup, so a break always means the list is missing and id holds its ID.
missingId: {
        id = ViewIdConstants.rv_cell_payment_method;
            RecyclerView paymentMethodList = ViewBindings.findChildViewById(rootView, id);
        if (paymentMethodList == null) {
        break missingId;
        }

                return new ViewTemplatePaymentMethodSelectionBinding((ConstraintLayout) rootView, paymentMethodList);
                }
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                @Override
public ConstraintLayout getRoot() {
        return rootView;
        }
        }
