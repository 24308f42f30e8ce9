/*
 * Provides a ViewBinding whose getRoot returns the LinearLayout held in its one private field;
 * there are no inflate or bind methods.
 */
package module.template.collection.databinding;

import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;

public final class ItemTemplateShimmerListSectionBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
