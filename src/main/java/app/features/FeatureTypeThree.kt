package app.features

/**
 * Navigator contract that resolveFeature looks up by id through ServiceLoader: the PosFeature entry.
 */
typealias FeatureTypeThree = PosFeature
