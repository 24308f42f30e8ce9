/*
 * Binds the contact sheet layout to typed fields for its close button, horizontal divider,
 * RecyclerView list, search field and title. inflate builds the tree from the layout resource and
 * hands it to bind. bind resolves each child by an id from FeatureManager and returns a binding
 * only when all five are found; otherwise it throws, naming the missing id.
 */
package module.feature.contact.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import contact.ContactLayouts;
import contact.FeatureManager;

import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.field.WidgetFieldSearch;
import module.libraries.widget.label.WidgetLabelTitle;

public final class ViewTemplateContactSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView closeButton;

    public final WidgetDividerHorizontal divider;

    public final RecyclerView list;

    public final WidgetFieldSearch search;

    public final WidgetLabelTitle title;

    /**
     * Private; bind calls it only after all five lookups succeed, so none of the child fields is
     * null.
     */
    private ViewTemplateContactSheetBinding(ConstraintLayout rootView,
            AppCompatImageView closeButton, WidgetDividerHorizontal divider, RecyclerView list,
            WidgetFieldSearch search, WidgetLabelTitle title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.divider = divider;
        this.list = list;
        this.search = search;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form is offered, so callers always supply a parent argument, which
     * may be null only when attachToParent is false.
     */
    public static ViewTemplateContactSheetBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater for layout params but not attached; addView attaches
        // the root afterwards when requested.
        View root = inflater.inflate(ContactLayouts.view_template_contact_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks close button, divider, list, search and title in that order. If the list is the first
     * one absent, id holds list_sheet at the break and the message names it.
     */
    public static ViewTemplateContactSheetBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = FeatureManager.close_sheet;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = FeatureManager.divider_sheet;
            WidgetDividerHorizontal divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = FeatureManager.list_sheet;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = FeatureManager.search_sheet;
            WidgetFieldSearch search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = FeatureManager.title_sheet;
            WidgetLabelTitle title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new ViewTemplateContactSheetBinding((ConstraintLayout) rootView, closeButton,
                    divider, list, search, title);
        }
        // Reached only through break; getResourceName renders id as a package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
