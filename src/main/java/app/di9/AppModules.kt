/*
 * Declares Koin definitions for the inbox view models and analytics, and loads them into the
 * running Koin context only on the first init() call. Singles are shared by every request, while
 * each factory builds a new view model.
 */
package app.di9

import androidx.lifecycle.SavedStateHandle
import app.features.InboxFeature
import app.inboxdetail.InboxDetailViewModel
import feature.inbox.inboxlist.InboxListViewModel
import inbox.FeatureAwareViewModel
import inbox.analytics.InboxAnalytics
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

val viewModelModule = module {

    single<InboxFeature> {
        app.inbox4.InboxFeature()
    }

    single {
        SavedStateHandle()
    }

    factory {
        FeatureAwareViewModel(get())
    }

    // Koin resolves each get() by the type of its matching constructor parameter.
    factory {
        InboxListViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )

    }
    factory {
        InboxDetailViewModel(get())
    }
}

val coreModule = module {

    single { InboxAnalytics() }
}

// Loads both modules into Koin the first time its value is read
private val initializer = lazy {
    loadKoinModules(listOf(viewModelModule, coreModule))
}

fun init() {
    initializer.value
}
