/*
 * Binds the collection sheet layout: a ConstraintLayout with a close button, divider, header,
 * list, search field and title. bind resolves these in order and returns a binding whose content
 * field is the root itself. inflate builds the layout from
 * ChecksheetLayouts.view_template_collection and passes the new view to bind. The first child not
 * found stops the lookup and is reported by resource name through a NullPointerException.
 */
package module.feature.selection.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.field.WidgetFieldSearch;
import module.libraries.widget.label.WidgetLabelTitle;

import checksheet.ChecksheetIds;
import checksheet.ChecksheetLayouts;

public final class ViewTemplateCollectionBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView closeSheetButton;

    /**
     * Same object as root: bind assigns the cast root view here rather than looking up a child, so
     * content and getRoot() return one instance.
     */
    public final ConstraintLayout content;

    public final WidgetDividerHorizontal divider;

    public final ConstraintLayout header;

    public final RecyclerView list;

    public final WidgetFieldSearch search;

    public final WidgetLabelTitle title;

    private ViewTemplateCollectionBinding(ConstraintLayout rootView,
            AppCompatImageView closeSheetButton, ConstraintLayout content,
            WidgetDividerHorizontal divider, ConstraintLayout header,
            RecyclerView list, WidgetFieldSearch search, WidgetLabelTitle title) {
        this.root = rootView;
        this.closeSheetButton = closeSheetButton;
        this.content = content;
        this.divider = divider;
        this.header = header;
        this.list = list;
        this.search = search;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ViewTemplateCollectionBinding bind(View rootView) {
        // Look up each child view; the first missing one breaks out and is reported by its ID.
        int id;
        missingId: {
            id = ChecksheetIds.close_sheet;
            AppCompatImageView closeSheetButton =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeSheetButton == null) {
                break missingId;
            }

            // content needs no lookup or null check because it is the root view; this cast runs
            // after the close button check, so a non-ConstraintLayout root fails here with
            // ClassCastException before the divider is looked for.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = ChecksheetIds.divider_sheet;
            WidgetDividerHorizontal divider =
                    (WidgetDividerHorizontal) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ChecksheetIds.header_sheet;
            ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = ChecksheetIds.list_sheet;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ChecksheetIds.search_sheet;
            WidgetFieldSearch search = (WidgetFieldSearch) ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = ChecksheetIds.title_sheet;
            WidgetLabelTitle title = (WidgetLabelTitle) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed, and the cast here repeats the one
            // already done for content.
            return new ViewTemplateCollectionBinding((ConstraintLayout) rootView, closeSheetButton,
                    content, divider, header, list, search, title);
        }
        // id is the last value assigned before the break. For example, when the list is absent the
        // close button, divider and header passed, and the message names list_sheet.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewTemplateCollectionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToParent false so the inflater can derive layout params from
        // it while returning the inflated root rather than parent; the view is attached below only
        // when asked, and parent must then be non-null.
        View view = inflater.inflate(ChecksheetLayouts.view_template_collection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
