package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import appcontext.AppContextHolder

/**
 * Ignores the receiver and returns the default FirebaseRemoteConfig instance.
 */
fun AppContextHolder.getRemoteConfig(): FirebaseRemoteConfig {
    return FirebaseRemoteConfig.getInstance()
}
