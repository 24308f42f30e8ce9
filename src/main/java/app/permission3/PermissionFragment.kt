/*
 * Requests runtime permissions and reports the results through one of two listener styles.
 * requestPermissionList sends the names to the system under a fixed request code.
 * onRequestPermissionsResult ignores any other code and appends one Permission record per name to
 * permissionStates. When showRationaleAlways is set, each permission goes to permissionListener on
 * its own; otherwise one combined outcome goes to resultListener.
 */
package app.permission3

import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import app.permission2.PermissionCallbacks
import app.permission2.PermissionListener
import permission.Permission

/**
 * Results arriving under any other request code are skipped in onRequestPermissionsResult.
 */
private const val PERMISSION_REQUEST_CODE = 42

@RequiresApi(api = Build.VERSION_CODES.M)
class PermissionFragment : Fragment() {
    var resultListener: PermissionCallbacks? = null
    var permissionListener: PermissionListener? = null
    /**
     * Selects per-permission reporting over the combined one, and must be set before results
     * arrive.
     */
    var showRationaleAlways = false
    private var requesting = false
    /**
     * Appended to on each result and not cleared within this class.
     */
    val permissionStates: MutableList<Permission> = ArrayList()

    private fun hasPermission(permission: String) =
            activity?.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    private fun allGranted(permissions: List<Permission>) =
            permissions.all { p -> p.granted }

    /**
     * A permission whose rationale is still shown counts as an ordinary denial, not a permanent
     * one.
     */
    private fun anyDenied(permissions: List<Permission>) =
            permissions.any { p -> p.shouldShowRequestPermissionRationale }

    private fun notifyResult() {
        resultListener?.let { listener ->
            when {
                allGranted(permissionStates) ->
                    listener.onGranted()

                // Example: [granted, denied with rationale] goes here; [denied without rationale]
                // falls through to permanently denied.
                anyDenied(permissionStates) ->
                    listener.onDenied()

                else ->
                    listener.onPermanentlyDenied()
            }
        }
    }

    private fun notifyPermission(permissions: Array<String>, index: Int) {
        permissionListener?.let { listener ->
            when {
                // Uses the current grant state rather than grantResults. A policy revocation
                // counts as denied, and any other refusal is reported as needing rationale.
                isGranted(permissions[index]) ->
                    listener.onPermissionGranted(permissions[index])
                isRevoked(permissions[index]) ->
                    listener.onPermissionDenied(permissions[index])
                else ->
                    listener.onPermissionRationale(permissions[index])
            }
        }
    }

    /**
     * Below API M permissions are granted at install time, so this is true there.
     */
    fun isGranted(permission: String) = !isRuntimePermissionSupported() || hasPermission(permission)

    private fun isRevokedByPolicy(permission: String) =
            activity?.packageManager?.isPermissionRevokedByPolicy(permission,
                    activity?.packageName.toString()) == true

    fun isRevoked(permission: String) = isRuntimePermissionSupported() && isRevokedByPolicy(permission)

    private fun isRuntimePermissionSupported() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    private fun requestSystemPermissions(unrequestedPermissions: Array<String>) {
        requestPermissions(unrequestedPermissions, PERMISSION_REQUEST_CODE)
    }

    private fun recordResults(permissions: Array<String>,
                              shouldShowRequestPermissionRationale: BooleanArray,
                              grantResults: IntArray) {
        for (x in permissions.indices) {
            // The caller's array is filled in place with the current rationale flag for each name.
            shouldShowRequestPermissionRationale[x] = shouldShowRequestPermissionRationale(permissions[x])
            permissionStates.add(Permission(permissions[x],
                    grantResults[x] == PackageManager.PERMISSION_GRANTED,
                    shouldShowRequestPermissionRationale[x]))
        }
        // Fires only when the record count equals this response's size, e.g. two names arriving
        // while the list was empty.
        if (permissionStates.size == permissions.size && !showRationaleAlways) {
            notifyResult()
        }
    }

    private fun recordResultsAndNotify(permissions: Array<String>,
                                       shouldShowRequestPermissionRationale: BooleanArray,
                                       grantResults: IntArray) {
        for (x in permissions.indices) {
            shouldShowRequestPermissionRationale[x] = shouldShowRequestPermissionRationale(permissions[x])
            permissionStates.add(Permission(permissions[x],
                    grantResults[x] == PackageManager.PERMISSION_GRANTED,
                    shouldShowRequestPermissionRationale[x]))
            // Called inside the loop, so each listener call follows its own record being added.
            notifyPermission(permissions, x)
        }
    }

    fun requestPermissionList(unrequestedPermissions: List<Permission>) {
        requesting = true
        val permissions = unrequestedPermissions.map { it.name }.toTypedArray()
        requestSystemPermissions(permissions)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != PERMISSION_REQUEST_CODE) return
        // One rationale slot per returned permission, filled while recording.
        val shouldShowRequestPermissionRationale = BooleanArray(permissions.size)
        if (showRationaleAlways) {
            recordResultsAndNotify(permissions,
                    shouldShowRequestPermissionRationale, grantResults)
        } else {
            recordResults(permissions, shouldShowRequestPermissionRationale, grantResults)
        }
        requesting = false
    }
}
