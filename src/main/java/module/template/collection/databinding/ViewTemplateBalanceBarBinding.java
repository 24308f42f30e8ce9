/*
 * Provides a ViewBinding whose getRoot returns the ConstraintLayout held in its one private field;
 * there are no inflate or bind methods.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewTemplateBalanceBarBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
