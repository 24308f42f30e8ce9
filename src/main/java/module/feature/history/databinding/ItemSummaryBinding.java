/*
 * Binds the item_summary layout to typed fields: a guideline, a divider, an icon, a RecyclerView
 * for detail rows and six text views for the title, revenue, total transactions and detail
 * summary. Both inflate overloads inflate the layout and pass the root to bind. bind looks up ten
 * children in a fixed order and sets contentLayout to the root itself. It constructs the binding
 * only when every lookup succeeds, and otherwise throws a NullPointerException naming the first
 * missing id. The RecyclerView is only located here; no adapter or layout manager is set on it.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import id.branero.mila.history.R;

import module.libraries.widget.divider.WidgetDividerHorizontal;

public final class ItemSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is a view in the hierarchy, so it is found by id like any other child and is
     * required just as strictly.
     */
    @NonNull
    public final Guideline centerGuide;

    @NonNull
    public final WidgetDividerHorizontal dividerSummaryItem;

    @NonNull
    public final AppCompatImageView imgIcon;

    /**
     * Holds the RecyclerView as found. Any adapter or layout manager must be attached by the
     * caller after binding.
     */
    @NonNull
    public final RecyclerView recyclerDetailsSummary;

    /**
     * The same object as rootView; bind casts the root into it instead of searching by id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView txtDetailSummary;

    @NonNull
    public final AppCompatTextView txtRevenueAmount;

    @NonNull
    public final AppCompatTextView txtRevenueLabel;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final AppCompatTextView txtTotalTransactionAmount;

    @NonNull
    public final AppCompatTextView txtTotalTransactionLabel;

    private ItemSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline centerGuide, @NonNull WidgetDividerHorizontal dividerSummaryItem,
            @NonNull AppCompatImageView imgIcon, @NonNull RecyclerView recyclerDetailsSummary,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView txtDetailSummary,
            @NonNull AppCompatTextView txtRevenueAmount, @NonNull AppCompatTextView txtRevenueLabel,
            @NonNull AppCompatTextView txtTitle,
            @NonNull AppCompatTextView txtTotalTransactionAmount,
            @NonNull AppCompatTextView txtTotalTransactionLabel) {
        this.rootView = rootView;
        this.centerGuide = centerGuide;
        this.dividerSummaryItem = dividerSummaryItem;
        this.imgIcon = imgIcon;
        this.recyclerDetailsSummary = recyclerDetailsSummary;
        this.contentLayout = contentLayout;
        this.txtDetailSummary = txtDetailSummary;
        this.txtRevenueAmount = txtRevenueAmount;
        this.txtRevenueLabel = txtRevenueLabel;
        this.txtTitle = txtTitle;
        this.txtTotalTransactionAmount = txtTotalTransactionAmount;
        this.txtTotalTransactionLabel = txtTotalTransactionLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created with no parent's layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only to build layout params of its type here. The attach step follows
        // separately, so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.item_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id before searching. A break leaves id on the first missing
        // child, checked in the order center_guide, divider_summary_item, img_icon,
        // recycler_details_summary, then the six text views.
        missingId: {
            id = R.id.center_guide;
            Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
            if (centerGuide == null) {
                break missingId;
            }

            id = R.id.divider_summary_item;
            WidgetDividerHorizontal dividerSummaryItem = ViewBindings.findChildViewById(rootView, id);
            if (dividerSummaryItem == null) {
                break missingId;
            }

            id = R.id.img_icon;
            AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.recycler_details_summary;
            RecyclerView recyclerDetailsSummary = ViewBindings.findChildViewById(rootView, id);
            if (recyclerDetailsSummary == null) {
                break missingId;
            }

            // The root is cast between the RecyclerView lookup and the text-view lookups. A root
            // that is not a ConstraintLayout throws ClassCastException only after the first four
            // children have been found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.txt_detail_summary;
            AppCompatTextView txtDetailSummary = ViewBindings.findChildViewById(rootView, id);
            if (txtDetailSummary == null) {
                break missingId;
            }

            id = R.id.txt_revenue_amount;
            AppCompatTextView txtRevenueAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtRevenueAmount == null) {
                break missingId;
            }

            id = R.id.txt_revenue_label;
            AppCompatTextView txtRevenueLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtRevenueLabel == null) {
                break missingId;
            }

            id = R.id.txt_title;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_total_transaction_amount;
            AppCompatTextView txtTotalTransactionAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalTransactionAmount == null) {
                break missingId;
            }

            id = R.id.txt_total_transaction_label;
            AppCompatTextView txtTotalTransactionLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalTransactionLabel == null) {
                break missingId;
            }

            // The root is cast again and passed as both rootView and contentLayout, so those two
            // fields are the same view.
            return new ItemSummaryBinding((ConstraintLayout) rootView, centerGuide,
                    dividerSummaryItem, imgIcon, recyclerDetailsSummary, contentLayout,
                    txtDetailSummary, txtRevenueAmount, txtRevenueLabel, txtTitle,
                    txtTotalTransactionAmount, txtTotalTransactionLabel);
        }
        // For example, if img_icon and txt_title are both absent, the message names img_icon
        // because it is looked up earlier. getResourceName supplies the full name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
