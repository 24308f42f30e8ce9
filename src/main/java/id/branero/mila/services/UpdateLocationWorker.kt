/*
 * Background job that reads the fused client's last known position and stores latitude and
 * longitude as strings in AppSession. suspendCoroutine turns the task callbacks into the job
 * result: success resumes with success, while failure, cancellation or an exception thrown while
 * attaching listeners resumes with failure, and errors also go to the crash reporter.
 */
package id.branero.mila.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.android.gms.location.FusedLocationProviderClient
import app.crash.CrashReporter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import auth.pref.AppSession

class UpdateLocationWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext = context, params = workerParameters),
    KoinComponent {

    override suspend fun doWork(): Result =
        suspendCoroutine { continuation ->
            try {
                locationClient
                    .lastLocation
                    ?.addOnSuccessListener { location ->
                        val latitude = location?.latitude
                        // The location can be null when none is known; the string templates then
                        // store the text "null" for both coordinates.
                        val longitude = location?.longitude
                        // Store the last known coordinates in the background
                        CoroutineScope(Dispatchers.IO).launch {
                            apiService.setString("latitude", "$latitude")
                            apiService.setString("longitude", "$longitude")
                        }
                        // Resumed right after launching the writes, so the job reports success
                        // without waiting for them to finish.
                        continuation.resume(ListenableWorker.Result.success())
                    }
                    ?.addOnFailureListener { error ->
                        continuation.resume(ListenableWorker.Result.failure())
                        CrashReporter.instance.report(error)
                    }
                    ?.addOnCanceledListener {
                        continuation.resume(ListenableWorker.Result.failure())
                    }
            } catch (error: Exception) {
                continuation.resume(ListenableWorker.Result.failure())
                CrashReporter.instance.report(error)
            }
        }

    private val locationClient by inject<FusedLocationProviderClient>()

    /**
     * Both dependencies are resolved lazily through Koin when doWork first touches them.
     */
    private val apiService by inject<AppSession>()
}
