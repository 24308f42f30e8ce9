/*
 * Supplies an AppModule, read from the registry's default context on each access.
 */
package app.provider

import app.context.ContextRegistry
import app.modules.AppModule

interface Provider {

    val delegate: AppModule
        get() = ContextRegistry.defaultContext().get()
}
