package app.features

/**
 * Navigator contract that resolveFeature looks up by id through ServiceLoader: the WebFeature entry.
 */
typealias FeatureTypeNine = WebFeature
