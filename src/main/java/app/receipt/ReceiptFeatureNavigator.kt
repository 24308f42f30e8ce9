/*
 * Provides FeatureViewModel behaviour for receipts, only passing the FeatureManager through.
 */
package app.receipt

import app.features.FeatureManager
import app.features.FeatureViewModel

class ReceiptFeatureNavigator(
    private val featureManager: FeatureManager
) : FeatureViewModel(featureManager)
