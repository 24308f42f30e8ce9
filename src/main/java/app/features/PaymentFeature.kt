/*
 * Marker interface extending FeatureNavigator; toFeatureInfo maps it to id "payment".
 */
package app.features

import navigation.FeatureNavigator

interface PaymentFeature : FeatureNavigator
