package app.features

/**
 * Navigator contract that resolveFeature looks up by id through ServiceLoader: the TransferFeature entry.
 */
typealias FeatureTypeSix = TransferFeature
