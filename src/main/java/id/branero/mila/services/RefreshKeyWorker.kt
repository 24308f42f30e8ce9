/*
 * Background job that runs the injected FetchKeyUseCase to completion, draining its flow through
 * ErrorLoggingCollector, then reports success to WorkManager.
 */
package id.branero.mila.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.security.usecase.FetchKeyUseCase

class RefreshKeyWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext = context, params = workerParameters), KoinComponent {

    override suspend fun doWork(): Result {
        return coroutineScope {
            // Success is returned once the flow completes; failure results are only printed by the
            // collector, so they never mark the job as failed.
            val fetch = async { fetchKey() }
            fetch.await()
            ListenableWorker.Result.success()
        }
    }

    private suspend fun fetchKey() {
        coroutineScope {
            keyRepository.invoke().collect(ErrorLoggingCollector())
        }
    }

    /**
     * Resolved lazily through Koin on first access from fetchKey.
     */
    private val keyRepository: FetchKeyUseCase by inject()
}
