/*
 * Declares Koin singletons for two network interceptors and one Gson instance, and registers both
 * modules into the already-started Koin context when loadModules is called.
 */
package app.data

import app.network.ErrorResponseInterceptor
import app.network.NetworkConnectivityInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

object DataModules {

    private val errorModule = module {

       single<NetworkConnectivityInterceptor> {
            // Built with the Android context from Koin, so that context must be set at Koin start
            // or resolving this single fails.
            NetworkConnectivityInterceptor(
                androidContext(),

                "Koneksi Internet Terputus",
                "Terjadi kesalahan, silahkan coba lagi"
            )
        }

        // Turns every response whose envelope status is not "00" into an IoException.
        single<ErrorResponseInterceptor> { ErrorResponseInterceptor() }

    }

    // Gson module
    private val gsonModule = module {

        // One shared Gson instance for every consumer resolving Gson from Koin.
        single<com.google.gson.Gson> { com.google.gson.Gson() }
    }

    private val allModules = listOf(errorModule, gsonModule)

    fun loadModules() {
        loadKoinModules(allModules)
    }
}
