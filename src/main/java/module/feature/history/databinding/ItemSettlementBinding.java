/*
 * Binds the item_settlement layout, whose root is a FrameLayout, to an icon and three text views
 * for title, date and amount. Both inflate overloads inflate the layout and hand its root to bind.
 * bind finds the children one by one and constructs the binding only when all four exist, so no
 * returned field is null. Otherwise it throws a NullPointerException naming the first absent id.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import id.branero.mila.history.R;

public final class ItemSettlementBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound from id image_settlement_icon, which uses the "image" prefix where the field uses
     * "img".
     */
    @NonNull
    public final AppCompatImageView imgSettlementIcon;

    @NonNull
    public final AppCompatTextView txtAmountSettlement;

    @NonNull
    public final AppCompatTextView txtDateSettlement;

    @NonNull
    public final AppCompatTextView txtTitleSettlement;

    private ItemSettlementBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView imgSettlementIcon,
            @NonNull AppCompatTextView txtAmountSettlement,
            @NonNull AppCompatTextView txtDateSettlement,
            @NonNull AppCompatTextView txtTitleSettlement) {
        this.rootView = rootView;
        this.imgSettlementIcon = imgSettlementIcon;
        this.txtAmountSettlement = txtAmountSettlement;
        this.txtDateSettlement = txtDateSettlement;
        this.txtTitleSettlement = txtTitleSettlement;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettlementBinding inflate(@NonNull LayoutInflater inflater) {
        // The root stays detached and gets no layout params from a container; the caller is
        // responsible for adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettlementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false builds layout params for that parent without attaching;
        // the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.item_settlement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettlementBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the missing child. Lookups run
        // in the order icon, amount, date, title.
        missingId: {
            id = R.id.image_settlement_icon;
            AppCompatImageView imgSettlementIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgSettlementIcon == null) {
                break missingId;
            }

            id = R.id.txt_amount_settlement;
            AppCompatTextView txtAmountSettlement = ViewBindings.findChildViewById(rootView, id);
            if (txtAmountSettlement == null) {
                break missingId;
            }

            id = R.id.txt_date_settlement;
            AppCompatTextView txtDateSettlement = ViewBindings.findChildViewById(rootView, id);
            if (txtDateSettlement == null) {
                break missingId;
            }

            id = R.id.txt_title_settlement;
            AppCompatTextView txtTitleSettlement = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleSettlement == null) {
                break missingId;
            }

            // The root must be a FrameLayout here, unlike the ConstraintLayout roots of the other
            // bindings in this package; any other type throws ClassCastException.
            return new ItemSettlementBinding((FrameLayout) rootView, imgSettlementIcon,
                    txtAmountSettlement, txtDateSettlement, txtTitleSettlement);
        }
        // The resource name of the unfound id goes into the message. For example, a missing
        // txt_date_settlement is reported even if txt_title_settlement is missing too, because the
        // date lookup comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
