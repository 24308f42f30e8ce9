package app.features

/**
 * Navigator contract that resolveFeature looks up by id through ServiceLoader: the UserFeature entry.
 */
typealias FeatureTypeSeven = UserFeature
