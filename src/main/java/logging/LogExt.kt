package logging

import android.util.Log

/**
 * Writes a debug line tagged with the caller's class name.
 */
fun Any.log(message: String = "") {
    Log.d(this::class.java.simpleName, message)
}
