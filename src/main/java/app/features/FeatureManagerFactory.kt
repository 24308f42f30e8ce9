/*
 * Builds the app's FeatureManager, which is always a SplitFeatureManager bound to the given
 * context.
 */
package app.features

import android.content.Context

fun create(context: Context): FeatureManager {
    return SplitFeatureManager(context)
}
