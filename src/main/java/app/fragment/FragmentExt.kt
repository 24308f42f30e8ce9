/*
 * Shows a dialog fragment only when no added fragment holds its tag, which defaults to the
 * dialog's simple class name.
 */
package app.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.showFragmentOnce(fragment: DialogFragment) {
    val tag = fragment.javaClass.simpleName
    showFragmentOnceTagged(fragment, tag)
}

fun FragmentManager.showFragmentOnceTagged(fragment: DialogFragment,
                                            tag: String) {
    val existingFragment: Fragment? = findFragmentByTag(tag)
    if (existingFragment == null || !existingFragment.isAdded) {
        // showNow commits synchronously, so an immediate repeat call finds this fragment by tag.
        fragment.showNow(this, tag)
    }
}
