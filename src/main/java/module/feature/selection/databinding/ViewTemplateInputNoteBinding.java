/*
 * Exposes a ConstraintLayout field as the root view that ViewBinding requires, and binds no child
 * views.
 */
package module.feature.selection.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewTemplateInputNoteBinding implements ViewBinding {
    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
