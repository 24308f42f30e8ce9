/*
 * Binds the item_detail_summary layout, a ConstraintLayout holding a divider and three text views,
 * to typed fields. Both inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called on a view that already holds the layout. The private constructor runs only
 * after all four children are found, so every public field of a returned binding is non-null.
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

import module.libraries.widget.divider.WidgetDividerHorizontal;

public final class ItemDetailSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WidgetDividerHorizontal dividerDetailSummary;

    @NonNull
    public final AppCompatTextView txtAmount;

    @NonNull
    public final AppCompatTextView txtInfo;

    @NonNull
    public final AppCompatTextView txtTitle;

    private ItemDetailSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull WidgetDividerHorizontal dividerDetailSummary,
            @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtInfo,
            @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.dividerDetailSummary = dividerDetailSummary;
        this.txtAmount = txtAmount;
        this.txtInfo = txtInfo;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params of the parent's type
        // without attaching. Attaching is done separately below, so bind always receives the
        // layout's own root and not the parent.
        View root = inflater.inflate(R.layout.item_detail_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id before searching. A break out of this labeled block therefore
        // leaves id holding the first child not found, checked in the order divider, amount, info,
        // title.
        missingId: {
            id = R.id.divider_detail_summary;
            WidgetDividerHorizontal dividerDetailSummary = ViewBindings.findChildViewById(rootView, id);
            if (dividerDetailSummary == null) {
                break missingId;
            }

            id = R.id.txt_amount;
            AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txt_info;
            AppCompatTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtInfo == null) {
                break missingId;
            }

            id = R.id.txt_title;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // If the view given to bind is not a ConstraintLayout, this cast throws
            // ClassCastException.
            return new ItemDetailSummaryBinding((ConstraintLayout) rootView, dividerDetailSummary,
                    txtAmount, txtInfo, txtTitle);
        }
        // Turns the failing id into its resource name for the message. For example, if both
        // txt_info and txt_title are absent, the lookup stops at txt_info and the message names
        // only txt_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
