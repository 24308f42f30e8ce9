/*
 * Implements ViewBinding with a FrameLayout root; its only member, getRoot, returns the private
 * rootView field.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;

public final class ItemFooterBinding implements ViewBinding {
    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
