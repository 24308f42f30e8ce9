/*
 * Holds the camera and external-storage read permissions, exposed as one array.
 */
package app.constants

import android.Manifest

object PermissionList {

	private val PERMISSIONS = arrayOf(
			Manifest.permission.CAMERA,
			Manifest.permission.READ_EXTERNAL_STORAGE
	)

	val permissions: Array<String>
		get() = PERMISSIONS
}
