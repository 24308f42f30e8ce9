package app.features

/**
 * Navigator contract that resolveFeature looks up by id through ServiceLoader: the PaymentFeature entry.
 */
typealias FeatureTypeTwo = PaymentFeature
