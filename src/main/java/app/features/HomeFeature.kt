/*
 * Marker interface mapped to id "home"; isFeatureEnabled has no branch for it.
 */
package app.features

import navigation.FeatureNavigator

interface HomeFeature : FeatureNavigator
