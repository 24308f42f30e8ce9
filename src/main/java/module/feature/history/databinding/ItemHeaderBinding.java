/*
 * Binds the item_header layout to typed fields: an info button, a shimmer loading template, a
 * background image and three labels. inflate inflates the layout and passes its root to bind,
 * which finds each child by id and throws a NullPointerException naming the first missing one.
 * Only the three-argument inflate exists, so callers must supply the parent and the attach flag.
 * contentLayout is not a separate child: bind sets it to the root itself.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.history.R;

import module.libraries.widget.label.WidgetLabelHeadingXlarge;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class ItemHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnInfo;

    /**
     * Holds the same object as rootView and getRoot, because bind casts the root into this field
     * and does not look it up by id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled from the view whose id is contentLoadingProgressBar. The field name does not match
     * that id, so search by the id when changing the layout.
     */
    @NonNull
    public final ShimmerLoadingStateTemplate progressBar;

    @NonNull
    public final AppCompatImageView imgBackground;

    @NonNull
    public final WidgetLabelHeadingXlarge txtRevenueAmount;

    @NonNull
    public final WidgetLabelSubtitle txtRevenueLabel;

    @NonNull
    public final WidgetLabelSubtitle txtSectionLabel;

    private ItemHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnInfo, @NonNull ConstraintLayout contentLayout,
            @NonNull ShimmerLoadingStateTemplate progressBar,
            @NonNull AppCompatImageView imgBackground,
            @NonNull WidgetLabelHeadingXlarge txtRevenueAmount,
            @NonNull WidgetLabelSubtitle txtRevenueLabel,
            @NonNull WidgetLabelSubtitle txtSectionLabel) {
        this.rootView = rootView;
        this.btnInfo = btnInfo;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.imgBackground = imgBackground;
        this.txtRevenueAmount = txtRevenueAmount;
        this.txtRevenueLabel = txtRevenueLabel;
        this.txtSectionLabel = txtSectionLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching but with the parent's layout params. The explicit addView
        // afterwards keeps the inflated root, not the parent, as the argument to bind.
        View root = inflater.inflate(R.layout.item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The id variable always holds the id of the lookup in progress. A break leaves it on the
        // first absent child, checked in the order btn_info, contentLoadingProgressBar,
        // img_background, then the three labels.
        missingId: {
            id = R.id.btn_info;
            AppCompatImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }

            // The root is cast once here and again in the return below. A root that is not a
            // ConstraintLayout fails with ClassCastException only after btn_info has been found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.contentLoadingProgressBar;
            ShimmerLoadingStateTemplate progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.img_background;
            AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.txt_revenue_amount;
            WidgetLabelHeadingXlarge txtRevenueAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtRevenueAmount == null) {
                break missingId;
            }

            id = R.id.txt_revenue_label;
            WidgetLabelSubtitle txtRevenueLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtRevenueLabel == null) {
                break missingId;
            }

            id = R.id.txt_section_label;
            WidgetLabelSubtitle txtSectionLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtSectionLabel == null) {
                break missingId;
            }

            // Both rootView and contentLayout receive the same root reference.
            return new ItemHeaderBinding((ConstraintLayout) rootView, btnInfo, contentLayout,
                    progressBar, imgBackground, txtRevenueAmount, txtRevenueLabel, txtSectionLabel);
        }
        // getResourceName yields the full name of the id that was not found. For example, a layout
        // lacking txt_revenue_label produces a message naming that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
