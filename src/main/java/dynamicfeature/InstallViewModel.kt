/*
 * Maps a feature id string to its feature class and asks FeatureManager for it, writing every
 * reported state into a LiveData that the dialog observes. The id is compared in turn against
 * FeatureNames.nameOf(...).value for ten known classes. The first match calls withFeature with the
 * shared listener. An id matching none makes no call and publishes no state.
 */
package dynamicfeature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.features.AuthFeature
import app.features.FeatureTypeFour as FeatureFour
import app.features.FeatureManager
import app.features.FeatureNames
import app.features.FeatureTypeSeven as FeatureSeven
import app.features.FeatureTypeNine as FeatureNine
import app.features.HistoryFeature
import app.features.HomeFeature
import app.features.FeatureTypeEight as FeatureEight
import app.features.FeatureTypeFive as FeatureFive
import app.features.FeatureTypeSix as FeatureSix
import app.features.FeatureTypeTwo as FeatureTwo
import app.livedata.liveDataOfDefault

class InstallViewModel(private val featureManager: FeatureManager) : ViewModel() {

    private val stateLiveData = liveDataOfDefault<FeatureManager.FeatureState>()

    /**
     * Exposed as MutableLiveData, so observers can also write states into it.
     */
    val states: MutableLiveData<FeatureManager.FeatureState>
        get() = stateLiveData

    fun loadFeature(feature: String) {
        // LiveData.setValue throws off the main thread, so FeatureManager must call this listener
        // on the main thread.
        val listener = { state: FeatureManager.FeatureState ->
            states.value = state
        }

        when {
            // Branches are checked top to bottom and only the first match runs; e.g. an id equal
            // to HomeFeature's name requests HomeFeature, and an unknown id falls through every
            // branch.
            feature == FeatureNames.nameOf(HomeFeature::class).value -> {
                featureManager.withFeature(HomeFeature::class, listener)
            }
            feature == FeatureNames.nameOf(AuthFeature::class).value -> {
                featureManager.withFeature(AuthFeature::class, listener)
            }
            feature == FeatureNames.nameOf(FeatureTwo::class).value -> {
                featureManager.withFeature(FeatureTwo::class, listener)
            }
            feature == FeatureNames.nameOf(FeatureSeven::class).value -> {
                featureManager.withFeature(FeatureSeven::class, listener)
            }
            feature == FeatureNames.nameOf(FeatureNine::class).value -> {
                featureManager.withFeature(FeatureNine::class, listener)
            }
            feature == FeatureNames.nameOf(HistoryFeature::class).value -> {
                featureManager.withFeature(HistoryFeature::class, listener)
            }
            feature == FeatureNames.nameOf(FeatureEight::class).value -> {
                featureManager.withFeature(FeatureEight::class, listener)
            }
            feature == FeatureNames.nameOf(FeatureFive::class).value -> {
                featureManager.withFeature(FeatureFive::class, listener)
            }
            feature == FeatureNames.nameOf(FeatureSix::class).value -> {
                featureManager.withFeature(FeatureSix::class, listener)
            }
            feature == FeatureNames.nameOf(FeatureFour::class).value -> {
                featureManager.withFeature(FeatureFour::class, listener)
            }
        }
    }
}
