/*
 * Registers one shared analytics preferences instance, built from the Android context that Koin
 * supplies.
 */
package app.di6

import analytics.AnalyticPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dataModule = module {
    single { AnalyticPreferences(androidContext()) }
}
