package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter {

    /**
     * Records the throwable with Crashlytics as non-fatal; nothing is rethrown here.
     */
    fun record(exception: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
