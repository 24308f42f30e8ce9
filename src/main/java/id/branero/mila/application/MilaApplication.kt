/*
 * Sets up the process at startup. It forces the light theme and writes device-derived request
 * headers into the private PREF_SESSION preferences. It then starts Koin with all modules and runs
 * the core, feature and SDK initializers, and finally initializes Firebase and begins a Remote
 * Config fetch, all in this fixed order inside onCreate.
 */
package id.branero.mila.application

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import base.BaseApplication
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import app.model.CacheConfig
import app.crash.CrashReporter
import device.DeviceInfo
import app.di6.CoreInitializer
import app.di6.FeatureInitializer
import app.di6.SdkInitializer
import app.di6.allModules
import id.branero.mila.R
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class MilaApplication : BaseApplication() {

    private val deviceInfo: DeviceInfo by lazy {
        DeviceInfo.create(this)
    }

    /**
     * Created on first use, which is the first header write in onCreate.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        getSharedPreferences("PREF_SESSION", Context.MODE_PRIVATE)
    }

    // Stores the default request headers in the session preferences.
    private fun addDefaultHeaders() = CacheConfig.run {
        // Headers are written one key at a time, each through its own saveSessionValue call.
        saveSessionValue("Content-Type", "application/json")
        saveSessionValue("deviceName", deviceInfo.deviceName)
        saveSessionValue("deviceId", deviceInfo.deviceId)
        saveSessionValue("osVersion", deviceInfo.osVersion)
        saveSessionValue("App-Version", deviceInfo.appVersion)
        saveSessionValue("osType", deviceInfo.osType)
        saveSessionValue("imsi", deviceInfo.imsi)
    }

    /**
     * Each call opens its own editor and commits with apply(), so the write reaches disk
     * asynchronously. Saving a key again overwrites its earlier value.
     */
    private fun saveSessionValue(key: String, value: String) = sharedPreferences.edit().run {
        putString(key, value)
        apply()
    }

    private fun initRemoteConfig() {
        try {
            val firebaseRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
            // A zero minimum fetch interval makes every fetchAndActivate call go to the backend
            // instead of reusing a cached result.
            firebaseRemoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build())
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // The returned task is not awaited, so fetched values become active some time after
            // onCreate returns. Until then the XML defaults apply.
            firebaseRemoteConfig.fetchAndActivate()
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.instance.report(e)
        }
    }

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Runs before Koin starts, so the headers are already stored when the modules and
        // initializers run.
        addDefaultHeaders()
        startKoin {
            androidContext(this@MilaApplication)
            androidLogger()
            // Lets a later module definition for the same type replace an earlier one instead of
            // failing at startup.
            allowOverride(true)
            modules(allModules)
            CoreInitializer.init()
            FeatureInitializer.initFeatures()
            SdkInitializer.init()
        }

        // Runs after Koin starts and before initRemoteConfig, which reads Firebase.remoteConfig
        // from the default Firebase app.
        Firebase.initialize(this)
        initRemoteConfig()
    }

}
