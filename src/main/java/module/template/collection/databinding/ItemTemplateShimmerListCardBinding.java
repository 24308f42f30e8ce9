/*
 * Provides a ViewBinding whose getRoot returns the WidgetCardView held in its one private field;
 * there are no inflate or bind methods.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import module.libraries.widget.card.WidgetCardView;

public final class ItemTemplateShimmerListCardBinding implements ViewBinding {
    private WidgetCardView rootView;

    @Override
    public WidgetCardView getRoot() {
        return rootView;
    }
}
