package app.features

/**
 * Navigator contract that resolveFeature looks up by id through ServiceLoader: the PayMerchantFeature entry.
 */
typealias FeatureTypeOne = PayMerchantFeature
