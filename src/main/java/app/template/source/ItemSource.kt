/*
 * Declares a type that exposes a ScopeInstance through its source property.
 */
package app.template.source

import scope.ScopeInstance

interface ItemSource {
    val source: ScopeInstance
}
