/*
 * Marker interface mapped to id "faq", which getFeature has no branch for.
 */
package app.features

import navigation.FeatureNavigator

interface FaqFeature : FeatureNavigator
