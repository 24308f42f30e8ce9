package app.features

/**
 * Navigator contract that resolveFeature looks up by id through ServiceLoader: the VerificationFeature entry.
 */
typealias FeatureTypeEight = VerificationFeature
