/*
 * Contract for a feature that can be opened either as an activity intent or as a fragment.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

interface FeatureNavigator {

    data class FeatureInfo(
        val id: String,
        val name: String)

    fun getLaunchIntent(
        context: Context,
        args: Bundle? = null): Intent?

    fun createFragment(): Fragment
}
