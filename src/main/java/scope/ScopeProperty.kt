/*
 * Lazily builds a ScopeInstance from the given ModuleScope through the createScope factory and
 * returns that same instance on later reads of the delegated property.
 */
package scope

import androidx.lifecycle.u_2
import modules.ModuleScope
import runtime.ScopeInstance
import kotlin.properties.d_2
import kotlin.reflect.KProperty

class ScopeProperty(
    private val context: ModuleScope,
    private val createScope: (ModuleScope) -> ScopeInstance
): d_2<u_2, ScopeInstance> {

    /**
     * Null until the first getValue call; nothing in this class clears it afterwards.
     */
    private var scope: ScopeInstance? = null

    // Creates the scope on first access and reuses it afterwards
    override fun getValue( thisRef: u_2, property: KProperty<*>): ScopeInstance =
        scope ?: createScope( context ).also { scope = it }
}
