package app.ui.ext

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Delegate for creating a new scope for the lifetime of the specified [view].
 *
 * The scope is created when first used and will be cancelled upon being detached from window.
 */
class ViewScopeDelegate(view: View) : ReadOnlyProperty<View, CoroutineScope>, View.OnAttachStateChangeListener {

    /**
     * Null until first read and again after detach; the next read then builds a fresh scope.
     */
    private var scope: CoroutineScope? = null

    init {
        view.addOnAttachStateChangeListener(this)
    }

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; Main.immediate skips
     * redispatch when already on the main thread.
     */
    private fun createScope() = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun getValue(thisRef: View, property: KProperty<*>): CoroutineScope {
        return scope ?: createScope().also {
            scope = it
        }
    }

    override fun onViewAttachedToWindow(v: View) = Unit

    /**
     * Work started while attached stops here; a scope read after detach lives until the next
     * detach.
     */
    override fun onViewDetachedFromWindow(v: View) {
        scope?.cancel()
        scope = null
    }
}
