/*
 * Exposes the coachmark layout's top-level ConstraintLayout through the ViewBinding contract by
 * returning whatever the private root field holds.
 */
package module.template.coachmark.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewTemplateCoachmarkBinding implements ViewBinding {
    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
