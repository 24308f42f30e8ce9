/*
 * Chooses a component's scope by testing ItemSource, ExtendedProvider and Provider in that order,
 * where the first match wins. Any other component falls back to the global container's main scope.
 */
package scope.ext

import android.content.ComponentCallbacks
import app.provider.ExtendedProvider
import app.provider.Provider
import app.template.source.ItemSource
import scope.holder.ContainerHolder
import scope.instance.ScopeInstance

fun ComponentCallbacks.scope(): ScopeInstance =
    if (this is ItemSource<*>) {
        source
    } else if (this is ExtendedProvider<*>) {
        extension
    } else if (this is Provider<*>) {
        delegate.registry.mainScope
    } else {
        ContainerHolder.get().registry.mainScope
    }
