/*
 * Feature view model that exposes a session use case and passes its FeatureManager to the base
 * class.
 */
package app.feature.session

import app.auth.usecase.GetSessionUseCase
import app.features.FeatureManager
import app.features.FeatureViewModel

class SessionFeature(
    featureManager: FeatureManager,
    val getSession: GetSessionUseCase,
) : FeatureViewModel(featureManager) {

}
