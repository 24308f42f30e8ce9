/*
 * Binds the item_transaction layout to six text views and three plain views. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves every child by an id
 * ending in _history_transaction, except the separator, which uses view2. If any lookup returns
 * null, bind throws a NullPointerException naming that id; otherwise every field is non-null.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.history.R;

public final class ItemTransactionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView txtAmount;

    @NonNull
    public final AppCompatTextView txtDate;

    @NonNull
    public final AppCompatTextView txtNumber;

    @NonNull
    public final AppCompatTextView txtReceipt;

    @NonNull
    public final AppCompatTextView txtStatus;

    @NonNull
    public final AppCompatTextView txtTitle;

    /**
     * Typed as a plain View, so only generic View operations such as visibility or background are
     * available without a cast. The same applies to vHistory and viewSeparator.
     */
    @NonNull
    public final View vHeader;

    @NonNull
    public final View vHistory;

    /**
     * Bound from id view2, not from an id matching this field's name.
     */
    @NonNull
    public final View viewSeparator;

    private ItemTransactionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtDate,
            @NonNull AppCompatTextView txtNumber, @NonNull AppCompatTextView txtReceipt,
            @NonNull AppCompatTextView txtStatus, @NonNull AppCompatTextView txtTitle,
            @NonNull View vHeader, @NonNull View vHistory, @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.txtAmount = txtAmount;
        this.txtDate = txtDate;
        this.txtNumber = txtNumber;
        this.txtReceipt = txtReceipt;
        this.txtStatus = txtStatus;
        this.txtTitle = txtTitle;
        this.vHeader = vHeader;
        this.vHistory = vHistory;
        this.viewSeparator = viewSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // The root gets no layout params from a container and is not attached; the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying the parent with false gives the root layout params of the parent's type
        // without attaching it. The explicit addView below attaches only when requested, so bind
        // always receives the inflated root.
        View root = inflater.inflate(R.layout.item_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so breaking out leaves id on the missing child.
        // The check order is amount, date, number, receipt, status, title, header, history, then
        // view2.
        missingId: {
            id = R.id.txt_amount_history_transaction;
            // The field is named txtAmount, while the id carries the _history_transaction suffix;
            // the same mapping holds for the other text views.
            AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txt_date_history_transaction;
            AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_number_history_transaction;
            AppCompatTextView txtNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtNumber == null) {
                break missingId;
            }

            id = R.id.txt_receipt_history_transaction;
            AppCompatTextView txtReceipt = ViewBindings.findChildViewById(rootView, id);
            if (txtReceipt == null) {
                break missingId;
            }

            id = R.id.txt_status_history_transaction;
            AppCompatTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            id = R.id.txt_title_history_transaction;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.v_header_history_transaction;
            View vHeader = ViewBindings.findChildViewById(rootView, id);
            if (vHeader == null) {
                break missingId;
            }

            id = R.id.v_history_transaction;
            View vHistory = ViewBindings.findChildViewById(rootView, id);
            if (vHistory == null) {
                break missingId;
            }

            // The only lookup in this method whose id does not follow the _history_transaction
            // pattern.
            id = R.id.view2;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout.
            return new ItemTransactionBinding((ConstraintLayout) rootView, txtAmount, txtDate,
                    txtNumber, txtReceipt, txtStatus, txtTitle, vHeader, vHistory, viewSeparator);
        }
        // For example, a layout that has every child except v_header_history_transaction fails at
        // that lookup. The message names that resource, and the two lookups after it are never
        // reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
