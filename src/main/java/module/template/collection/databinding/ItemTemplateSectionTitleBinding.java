/*
 * Provides a ViewBinding whose getRoot returns the WidgetLabelSubtitle held in its one private
 * field; there are no inflate or bind methods.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import module.libraries.widget.label.WidgetLabelSubtitle;

public final class ItemTemplateSectionTitleBinding implements ViewBinding {
    private WidgetLabelSubtitle rootView;

    @Override
    public WidgetLabelSubtitle getRoot() {
        return rootView;
    }
}
