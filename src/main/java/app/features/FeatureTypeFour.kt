package app.features

/**
 * Navigator contract that resolveFeature looks up by id through ServiceLoader: the PpobFeature entry.
 */
typealias FeatureTypeFour = PpobFeature
