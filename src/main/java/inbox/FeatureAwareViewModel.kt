/*
 * A view model that passes its feature manager straight to FeatureViewModel and adds no members.
 */
package inbox

import app.features.FeatureManager
import app.features.FeatureViewModel

class FeatureAwareViewModel(private val featureManager: FeatureManager) : FeatureViewModel(featureManager)
