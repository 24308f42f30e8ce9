/*
 * Installs on-demand modules through the Play split-install API and reports their progress as
 * FeatureState values. A feature's module name is its FeatureInfo id, which is used to request the
 * install, to match session updates and to check installedModules. withFeature registers a session
 * listener and then starts the install, and the listener turns session statuses into callbacks for
 * that call. A finished install is also announced to every listener added through addListener.
 */
package app.features

import android.content.Context
import app.features.FeatureManager.FeatureState
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import navigation.FeatureNavigator
import navigation.FeatureNavigator.FeatureInfo

class SplitFeatureManager(context: Context) : FeatureManager {

    /**
     * One split-install manager per instance, shared by every withFeature call and by
     * isFeatureEnabled.
     */
    private val installManager = SplitInstallManagerFactory.create(context)
    /**
     * Each callback here receives the FeatureInfo of any module whose session reaches INSTALLED,
     * whichever withFeature call started it.
     */
    private val listeners = arrayListOf<(FeatureInfo) -> Unit>()

    /**
     * Returns nothing; outcomes arrive only through onStateUpdate, possibly many times, for
     * example repeated progress values before InstalledState.
     */
    override fun <T : FeatureNavigator> withFeature(
        featureType: KClass<T>,
        onStateUpdate: (FeatureState) -> Unit
    ) {
        // A new listener per call. It unregisters itself on INSTALLED, FAILED or CANCELED; the
        // other statuses leave it registered for later updates.
        val listener = object : SplitInstallStateUpdatedListener {
            override fun onStateUpdate(state: SplitInstallSessionState) {
                // Runs the status branch once, and only for sessions that include this feature's
                // module.
                if (featureType.toFeatureInfo().id in state.moduleNames()) {
                    // Statuses with no branch here, such as PENDING or DOWNLOADED, send nothing.
                    when (state.status()) {
                        // Shared listeners learn of the install before this call's own callback
                        // receives InstalledState.
                        SplitInstallSessionStatus.INSTALLED -> {
                            installManager.unregisterListener(this)
                            listeners.forEach { it(featureType.toFeatureInfo()) }
                            emitInstalled(featureType, onStateUpdate)
                        }
                        // FAILED sends an ErrorCodeState carrying the session's error code,
                        // through emitPendingConfirmation.
                        SplitInstallSessionStatus.FAILED -> {
                            installManager.unregisterListener(this)
                            emitPendingConfirmation(featureType, state, onStateUpdate)
                        }
                        SplitInstallSessionStatus.DOWNLOADING -> {
                            emitDownloading(featureType, state, onStateUpdate)
                        }
                        // REQUIRES_USER_CONFIRMATION sends a FailedState holding the whole session
                        // state rather than just a code.
                        SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                            emitFailed(featureType, state, onStateUpdate)
                        }
                        SplitInstallSessionStatus.INSTALLING -> {
                            emitInstalling(featureType, state, onStateUpdate)
                        }
                        // CANCELED sends nothing to the callback, so the caller hears no more
                        // about this request.
                        SplitInstallSessionStatus.CANCELED -> {
                            installManager.unregisterListener(this)
                        }
                    }
                }
            }
        }
        // Registered before startInstall so that the session's earliest updates are already
        // observed.
        installManager.registerListener(listener)
        val request = SplitInstallRequest.newBuilder()
            .addModule(featureType.toFeatureInfo().id)
            .build()
        // Every start failure is printed and forwarded to the caller.
        installManager.startInstall(request)
            .addOnFailureListener { e ->
                e.printStackTrace()
                // Dropping the session listener here keeps each failed start from leaving one
                // registered.
                installManager.unregisterListener(listener)
                // NETWORK_ERROR and any exception that is not a SplitInstallException both end as
                // UnknownErrorState via emitCancelled, while every other SplitInstallException
                // passes its own code on in an ErrorCodeState.
                if (e is SplitInstallException && e.errorCode == SplitInstallErrorCode.NETWORK_ERROR) {
                    emitCancelled(featureType, onStateUpdate)
                } else if (e is SplitInstallException) {
                    onStateUpdate(FeatureState.ErrorState.ErrorCodeState(e.errorCode, featureType.toFeatureInfo()))
                } else {
                    emitCancelled(featureType, onStateUpdate)
                }
            }
    }

    override fun addListener(listener: (FeatureInfo) -> Unit) {
        listeners.add(listener)
    }

    /**
     * True only when the module named by the feature's id is already among installedModules, which
     * resolveFeature checks before loading a provider.
     */
    override fun <T : FeatureNavigator> isFeatureEnabled(featureType: KClass<T>): Boolean {
        return installManager.installedModules.contains(featureType.toFeatureInfo().id)
    }

    override fun removeListener(listener: (FeatureInfo) -> Unit) {
        listeners.remove(listener)
    }

    private fun <T : FeatureNavigator> emitDownloading(
        featureType: KClass<T>,
        state: SplitInstallSessionState,
        onStateUpdate: (FeatureState) -> Unit
    ) {
        val percent = state.percentOf()
        onStateUpdate(FeatureState.ProgressState(percent, featureType.toFeatureInfo()))
    }

    private fun <T : FeatureNavigator> emitPendingConfirmation(
        featureType: KClass<T>,
        state: SplitInstallSessionState,
        onStateUpdate: (FeatureState) -> Unit
    ) {
        onStateUpdate(FeatureState.ErrorState.ErrorCodeState(state.errorCode(), featureType.toFeatureInfo()))
    }

    private fun <T : FeatureNavigator> emitInstalled(
        featureType: KClass<T>,
        onStateUpdate: (FeatureState) -> Unit
    ) {
        onStateUpdate(FeatureState.InstalledState(featureType.toFeatureInfo()))

    }

    /**
     * Uses the same percentage as DOWNLOADING, but sends it as InstallingState.
     */
    private fun <T : FeatureNavigator> emitInstalling(
        featureType: KClass<T>,
        state: SplitInstallSessionState,
        onStateUpdate: (FeatureState) -> Unit
    ) {
        val percentage = state.percentOf()
        onStateUpdate(FeatureState.InstallingState(percentage, featureType.toFeatureInfo()))
    }

    private fun <T : FeatureNavigator> emitFailed(
        featureType: KClass<T>,
        state: SplitInstallSessionState,
        onStateUpdate: (FeatureState) -> Unit
    ) {
        onStateUpdate(FeatureState.FailedState(state, featureType.toFeatureInfo()))
    }

    private fun <T : FeatureNavigator> emitCancelled(
        featureType: KClass<T>,
        onStateUpdate: (FeatureState) -> Unit
    ) {
        onStateUpdate(FeatureState.ErrorState.UnknownErrorState(featureType.toFeatureInfo()))
    }

    /**
     * Whole percent of bytes downloaded: 2,500,000 of 10,000,000 gives 0.25, times 100 is 25, and
     * 1,234 of 10,000 gives 12.34, rounded to 12. A zero total returns 0 because 0f/0f is NaN and
     * roundToInt throws on NaN.
     */
    private fun SplitInstallSessionState.percentOf(): Int {
        if (totalBytesToDownload() == 0L) return 0
        val progress = bytesDownloaded().toFloat() / totalBytesToDownload().toFloat()
        return (progress * 100).roundToInt()
    }
}
