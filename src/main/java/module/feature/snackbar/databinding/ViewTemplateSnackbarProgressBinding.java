/*
 * Provides only a ConstraintLayout root for the ViewBinding interface through getRoot, with no
 * child views bound.
 */
package module.feature.snackbar.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewTemplateSnackbarProgressBinding implements ViewBinding {
    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
