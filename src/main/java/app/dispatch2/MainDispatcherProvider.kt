/*
 * Builds the main-thread dispatcher once at load time from an async handler on the main looper,
 * and offers a helper that creates handlers with or without async delivery.
 */
package app.dispatch2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * runCatching absorbs any failure in building the handler or its wrapper, so this is null rather
 * than throwing during initialization.
 */
@JvmField
internal val main: HandlerDispatcher? = kotlin.runCatching {
    HandlerContext(createHandler(Looper.getMainLooper(), true))
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

// Async handlers come from Handler.createAsync on API 28+, otherwise from the hidden (Looper, Callback, boolean) constructor.
internal fun createHandler(looper: Looper, async: Boolean) = if (async) {

    if (Build.VERSION.SDK_INT >= 28) {
        // An exception from this reflective lookup is not caught here; for main it ends in
        // runCatching and yields null.
        val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        createAsync.invoke(null, looper) as Handler
    } else {
        try {
            val createAsync =
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
            createAsync.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }
} else {
    Handler(looper)
}
