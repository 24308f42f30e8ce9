package app.features

import kotlin.reflect.KClass
import navigation.FeatureNavigator

/**
 * The name a feature is installed by: its module id, as HomeActivity passes it to the install dialog.
 */
object FeatureNames {
    fun <T : FeatureNavigator> nameOf(feature: KClass<T>): FeatureName = FeatureName(feature.toFeatureInfo().id)
}

@JvmInline
value class FeatureName(val value: String)
