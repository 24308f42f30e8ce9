package navigation

/** FaqActivity's navigator: the FAQ screens' actions (action.FeatureAction). */
typealias FaqNavigator = action.FeatureAction
