/*
 * Holds a permission's name with its granted and rationale flags.
 */
package permission

data class Permission(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean,
)
