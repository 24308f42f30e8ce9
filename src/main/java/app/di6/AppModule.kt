/*
 * Defines the app's dependency-injection graph as Koin modules, with core app services, location
 * clients, and a separately loaded network and security module. The network module builds one
 * Retrofit client whose interceptor chain comes from `createInterceptors`. That function reads the
 * stored session synchronously and falls back to `DeviceInfo` identifiers. `allModules` leaves out
 * `networkModule`, which is registered later through `loadNetworkModule`, so network definitions
 * exist only after that call.
 */
package app.di6

import app.analytics6.AnalyticsTracker
import android.content.Context
import android.location.Geocoder
import app.keyagreement2.KeyAgreementService
import app.auth.usecase.GetSessionUseCase
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.android.gms.location.LocationServices
import crypto.SecurityConfig
import app.data.SecurityModuleHolder
import device.DeviceInfo
import app.events.EventChannel
import app.feature.session.SessionFeature
import app.features.FeatureManager
import app.features.create
import app.features.ProgressViewModel
import network2.HttpClientBuilder
import network.interceptor.HeaderInterceptor
import java.util.concurrent.TimeUnit
import security.preference.SecretKeyPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.security.mapper.CoreSecurityKeyMapper
import zalvalio.CoreSecurityManager
import zalvalio.MerchantKeyDataSource
import app.model.CacheConfig
import app.network.ErrorResponseInterceptor
import app.network.NetworkConnectivityInterceptor
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import app.prefs.EncryptedPrefs
import security.service.SecurityApiProvider
import security.repository.SecurityRepositoryImpl
import retrofit2.Retrofit
import security.merchant.ZalvaLio
import settings.Settings
import app.session.storage.SessionStorage
import app.sync.SyncSource
import app.security.usecase.ClearKeyUseCase
import app.security.usecase.FetchKeyUseCase
import app.security.usecase.GetKeyUseCase

/**
 * Each `single` builds its instance on first lookup and reuses it afterwards, while the
 * `viewModel` entries give each ViewModel owner its own instance.
 */
private val coreModule = module {
    single { Settings(androidContext()) }
    single<FeatureManager> { create(androidContext()) }
    single { DeviceInfo.create(androidContext()) }
    single { AnalyticsTracker(androidApplication()) }
    single { EventChannel() }
    // Both constructor arguments are resolved by type from the container when the ViewModel is
    // requested.
    viewModel {
        SessionFeature(
            get(),
            get()
        )
    }
    viewModel {
        ProgressViewModel()
    }
}

private val locationModule = module {
    single { LocationServices.getFusedLocationProviderClient(androidContext()) }
    single { Geocoder(get<Context>()) }
}

/**
 * Loads the second security module by calling the holder when this list is built, and does not
 * include `networkModule`.
 */
val allModules = listOf(coreModule, locationModule, dataModule, SecurityModuleHolder.getSecurityModule())

private val networkModule = module {
    // Other definitions depend on this stored preferences instance, because `SessionStorage` wraps
    // it.
    single { EncryptedPrefs(androidContext(), "CoreSecMerchantV2") }
    single<SessionStorage> { SecretKeyPreference(get()) }
    single { CoreSecurityKeyMapper() }
    // Needs `DeviceInfo` from `coreModule`, so this definition can only be resolved after the core
    // module is loaded.
    single {
        val deviceInfo = get<DeviceInfo>()
        SecurityConfig().withDeviceInfo(
            deviceInfo.imsi,
            deviceInfo.deviceId,
            "1.16.0".replace(".null", ""),
            false,
        )
    }
    // A `factory` gives every lookup a new IO scope, so callers never share this scope's lifetime.
    factory { CoroutineScope(Dispatchers.IO) }
    single {
        Retrofit.Builder()
            .baseUrl(System.getProperty("mila.baseUrl", "https://api.example/1.0/"))
            .client(
                HttpClientBuilder()
                    .addInterceptor(get<NetworkConnectivityInterceptor>())
                    .addInterceptor(get<ErrorResponseInterceptor>())
                    .addInterceptor(ZalvaLio(get()))
                    .addInterceptors(createInterceptors(get(), get(), get()))
                    .setConnectTimeout(60, TimeUnit.SECONDS)
                    .setReadTimeout(60, TimeUnit.SECONDS)
                    .setWriteTimeout(60, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
    }
    single<ChuckerInterceptor> {
        // Keeps captured traffic for one hour and reads bodies up to 250000 bytes.
        ChuckerInterceptor.Builder(androidContext())
            .collector(ChuckerCollector(androidContext(), true, RetentionManager.Period.ONE_HOUR))
            .maxContentLength(250000L)
            .alwaysReadResponseBody(true)
            .build()
    }
    single { SecurityApiProvider().createSecurityApi(get()) }
    single {
        val securityApi = get<KeyAgreementService>()
        val keyMapper = get<CoreSecurityKeyMapper>()
        MerchantKeyDataSource(keyMapper, securityApi)
    }
    single<CoreSecurityManager> {
        CoreSecurityManager(
            get(),
            get()
        )
    }
    // Both dependencies are asked for by explicit type, so the repository gets the shared
    // singletons defined above.
    single<SyncSource> { SecurityRepositoryImpl(get<CoreSecurityManager>(), get<MerchantKeyDataSource>()) }
    factory {
        GetKeyUseCase(get())
    }
    factory {
        FetchKeyUseCase(get())
    }
    factory {
        ClearKeyUseCase(get())
    }
}

/**
 * Builds the header interceptor from the saved session and blocks the calling thread until that
 * session is loaded.
 */
fun createInterceptors(
    getSessionUseCase: GetSessionUseCase,
    chuckerInterceptor: ChuckerInterceptor,
    deviceInfo: DeviceInfo,
): List<Interceptor> {
    val savedSession = runBlocking {
        withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            loadSession(getSessionUseCase)
        }
    }

    return ArrayList<Interceptor>().apply {
        var imsi = savedSession.imsi
        var deviceId = savedSession.deviceId
        val osVersion = deviceInfo.osVersion
        val osName = deviceInfo.osName
        // Fall back to the device's own identifiers when the stored session has none
        if (imsi.isBlank() || deviceId.isBlank()) {
            imsi = deviceInfo.imsi
            deviceId = deviceInfo.deviceId
        }
        val headerInterceptor = HeaderInterceptor(
            osVersion,
            osName,
            "ID",
            "1.16.0".replace(".null", ""),
            deviceId,
            imsi,
        ).setExtraHeaders {
            // This lambda loads the session again each time the interceptor calls it, so the extra
            // headers show the current session and not the one read at build time.
            runBlocking {
                withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
                    loadSession(getSessionUseCase)
                }.toHeaders()
            }
        }
        add(headerInterceptor)
    }
}

suspend fun loadSession(session: GetSessionUseCase): CacheConfig {
    return session.invoke()
}

fun loadNetworkModule() {
    // This adds the network definitions to the running Koin container, so it must run after Koin
    // has started with the core modules.
    loadKoinModules(networkModule)
}
