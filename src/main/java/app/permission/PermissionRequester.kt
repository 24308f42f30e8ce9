/*
 * Sends runtime permission requests through a headless PermissionFragment attached to the host's
 * fragment manager. The fragment is found by tag or added the first time any member touches it, so
 * requesters on the same host share one fragment. The listener setters also decide whether the
 * rationale is always shown. requestPermissions clears earlier states and passes each non-null
 * name, with its current grant status, to the fragment.
 */
package app.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.permission2.PermissionCallbacks
import app.permission2.PermissionListener
import app.permission3.PermissionFragment
import permission.Permission

class PermissionRequester private constructor(fragmentManager: FragmentManager) {

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager)

    constructor(fragment: Fragment) : this(fragment.childFragmentManager)

    private val permissionFragment: Lazy<PermissionFragment> = lazy { getOrAddFragment(fragmentManager) }

    private val fragment: PermissionFragment get() = permissionFragment.value

    private val tag = PermissionFragment::class.java.simpleName

    private fun findFragment(fragmentManager: FragmentManager) = fragmentManager.findFragmentByTag(tag) as? PermissionFragment

    private fun getOrAddFragment(fragmentManager: FragmentManager): PermissionFragment =
        findFragment(fragmentManager) ?: PermissionFragment().also {
            // commitNow attaches the fragment synchronously, so callers can use it as soon as this
            // returns.
            fragmentManager.beginTransaction().add(it, tag).commitNow()
        }

    private fun PermissionFragment.addUnrequestedPermissions(requested: Array<out String?>, unrequestedPermissions: MutableList<Permission>) {
        // Null names are skipped, and the third Permission argument is false for every entry.
        requested.forEach { if (it != null) unrequestedPermissions.add(Permission(it, isGranted(it), false)) }
        if (unrequestedPermissions.isNotEmpty()) requestPermissionList(unrequestedPermissions)
    }

    fun setDeniedListener(listener: PermissionCallbacks) {
        fragment.showRationaleAlways = false
        fragment.resultListener = listener
    }

    fun setRationaleListener(listener: PermissionListener) {
        fragment.showRationaleAlways = true
        fragment.permissionListener = listener
    }

    fun requestPermissions(vararg permissions: String?): PermissionRequester = apply {
        // Clearing permissionStates first drops the results of an earlier request before the new
        // list is built.
        val unrequestedPermissions = mutableListOf<Permission>().apply { fragment.permissionStates.clear() }
        fragment.addUnrequestedPermissions(permissions, unrequestedPermissions)
    }
}
