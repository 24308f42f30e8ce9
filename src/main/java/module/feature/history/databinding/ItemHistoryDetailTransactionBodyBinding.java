package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding whose root is a ConstraintLayout. It exposes no child views.
 */
public final class ItemHistoryDetailTransactionBodyBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
