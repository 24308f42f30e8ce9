/*
 * A Provider that also exposes a ScopeInstance as extension.
 */
package app.provider

import app.scope.ScopeInstance

interface ExtendedProvider : Provider {
    val extension: ScopeInstance
}
