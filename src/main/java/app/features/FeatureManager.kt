/*
 * Declares the contract for tracking feature modules. It has listener registration for FeatureInfo
 * events and an enabled check keyed by feature interface. withFeature reports what happens to a
 * feature through FeatureState callbacks.
 */
package app.features

import kotlin.reflect.KClass
import navigation.FeatureNavigator
import navigation.FeatureNavigator.FeatureInfo

interface FeatureManager {
  /**
   * Every state carries the FeatureInfo it concerns; the progress and installing states add an
   * Int, and errors split into a coded case and an unknown case.
   */
  sealed class FeatureState(val featureInfo: FeatureInfo) {
    class ProgressState(val progress: Int, featureInfo: FeatureInfo) : FeatureState(featureInfo)
    class InstallingState(val progress: Int, featureInfo: FeatureInfo) : FeatureState(featureInfo)
    /**
     * The Play Core split-install session state is held privately, so code outside this class
     * cannot read it.
     */
    class FailedState(private val state: com.google.android.play.core.splitinstall.SplitInstallSessionState, featureInfo: FeatureInfo) : FeatureState(featureInfo)
    sealed class ErrorState(featureInfo: FeatureInfo) : FeatureState(featureInfo) {
      class ErrorCodeState(val errorCode: Int, featureInfo: FeatureInfo) :
          ErrorState(featureInfo)
      class UnknownErrorState(featureInfo: FeatureInfo) :
          ErrorState(featureInfo)
    }
    class InstalledState(featureInfo: FeatureInfo) : FeatureState(featureInfo)
  }
  fun addListener(listener: (FeatureInfo) -> Unit)
  fun removeListener(listener: (FeatureInfo) -> Unit)
  fun <T : FeatureNavigator> isFeatureEnabled(featureType: KClass<T>): Boolean
  fun <T : FeatureNavigator> withFeature(
      featureType: KClass<T>,
      listener: (FeatureState) -> Unit
  )
}
