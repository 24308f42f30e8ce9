package app.features

import navigation.FeatureNavigator

/**
 * Navigator contract that resolveFeature looks up by id through ServiceLoader.
 */
interface FeatureTypeSeven : FeatureNavigator
