/*
 * Callbacks keyed by the permission string; grant and denial default to doing nothing, while every
 * implementer must handle the rationale case.
 */
package app.permission2

interface PermissionListener {

    /**
     * 权限已授予
     */
    fun onPermissionGranted(permission: String) {
    }

    /**
     * 权限被拒绝
     */
    fun onPermissionDenied(permission: String) {
    }

    /**
     * 展示权限说明原因
     */
    fun onPermissionRationale(permission: String)
}
