/*
 * Binds the item_previous_history layout, a ConstraintLayout with an icon, a title and a
 * horizontal divider, to typed fields. Both inflate overloads pass the inflated root to bind. bind
 * resolves the three children by id, in order, before calling the private constructor, and throws
 * a NullPointerException naming the first missing id.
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

import id.branero.mila.history.R;

import module.libraries.widget.divider.WidgetDividerHorizontal;

public final class ItemPreviousHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id appCompatImageView3, not from an id matching this field's name.
     */
    @NonNull
    public final AppCompatImageView imgIcon;

    /**
     * Comes from id text_title, which differs from the txt_title id used by other layouts in this
     * package.
     */
    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final WidgetDividerHorizontal widgetDividerHorizontal;

    private ItemPreviousHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgIcon, @NonNull AppCompatTextView txtTitle,
            @NonNull WidgetDividerHorizontal widgetDividerHorizontal) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.txtTitle = txtTitle;
        this.widgetDividerHorizontal = widgetDividerHorizontal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPreviousHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreviousHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build matching layout params here. Attaching happens in the
        // next step, so bind still gets the inflated root.
        View root = inflater.inflate(R.layout.item_previous_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPreviousHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below, with id
        // still set to the child that was not found.
        missingId: {
            id = R.id.appCompatImageView3;
            AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.text_title;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.widgetDividerHorizontal;
            WidgetDividerHorizontal widgetDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (widgetDividerHorizontal == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout.
            return new ItemPreviousHistoryBinding((ConstraintLayout) rootView, imgIcon, txtTitle,
                    widgetDividerHorizontal);
        }
        // For example, a layout that has the image and text_title but no widgetDividerHorizontal
        // reaches this point with id set to widgetDividerHorizontal, and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
