/*
 * Permission outcome callbacks; granted and denied default to no-ops, so implementers must supply
 * only the permanent-denial case.
 */
package app.permission2

interface PermissionCallbacks {

    /**
     * 权限已授予
     */
    fun onGranted() {
    }

    /**
     * 权限被拒绝
     */
    fun onDenied() {
    }

    /**
     * 权限永久拒绝
     */
    fun onPermanentlyDenied()
}
