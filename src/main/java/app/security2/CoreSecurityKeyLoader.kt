/*
 * Suspending loader of a core security key; callers must handle null.
 */
package app.security2

import module.libraries.coresec.model.CoreSecurityKey

interface CoreSecurityKeyLoader {
    suspend fun loadKey(): CoreSecurityKey?
}
