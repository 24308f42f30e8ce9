/*
 * Satisfies ViewBinding for this item by returning the WidgetCardView kept in the private root
 * field.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import module.libraries.widget.card.WidgetCardView;

public final class ItemTemplateCardCorouselBinding implements ViewBinding {
    private WidgetCardView root;

    @Override
    public WidgetCardView getRoot() {
        return this.root;
    }
}
