/*
 * Satisfies ViewBinding by returning the androidx CardView kept in the private root field.
 */
package module.template.collection.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemTemplateCardFundBinding implements ViewBinding {
    private CardView root;

    @Override
    public CardView getRoot() {
        return this.root;
    }
}
