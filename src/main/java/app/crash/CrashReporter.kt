/*
 * Sends exceptions to Firebase Crashlytics; report, recordException and record are aliases that
 * all reach the same call.
 */
package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter {

    val instance: CrashReporter get() = this

    fun report(exception: Throwable) = record(exception)

    fun recordException(exception: Throwable) = record(exception)

    fun record(exception: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
