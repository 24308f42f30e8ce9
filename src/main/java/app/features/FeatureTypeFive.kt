package app.features

/**
 * Navigator contract that resolveFeature looks up by id through ServiceLoader: the TransactionsFeature entry.
 */
typealias FeatureTypeFive = TransactionsFeature
