/*
 * Implements ViewBinding by returning its ConstraintLayout field from getRoot; no inflate or bind
 * factory is defined here.
 */
package module.feature.confirmation.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewTemplateAlertBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
