/*
 * Builds the Koin definitions for the FAQ feature and adds them to the running Koin context when
 * registerAll is called. The Retrofit-built FaqApiService feeds FaqPrimaryService,
 * FaqServiceFactory holds the services lazily, the repository takes the factory, and each use case
 * resolves its constructor argument by type.
 */
@file:JvmName("FaqModuleRegistry")

package app.faq.di

import app.faq2.FaqRepository
import app.faq3.FetchSubCategoryUseCase
import app.faq3.FetchCategoryUseCase
import app.faq3.FetchFaqBaseUseCase
import app.faq3.FetchDetailFaqBaseUseCase
import app.faq3.FetchPopularUseCase
import app.faq3.SubmitComplaintUseCase
import faq.data.FaqRepositoryImpl
import faq.datasource.FaqPrimaryService
import faq.datasource.FaqSecondaryService
import faq.datasource.FaqServiceFactory
import org.koin.core.context.loadKoinModules
import module.domain.faq.datasource.remote.FaqApiService
import org.koin.dsl.module
import retrofit2.Retrofit

// API 的模块
private val apiModule =  module {

    // Creates one shared FaqApiService per Koin context, so a Retrofit definition must be loadable
    // before this is first resolved.
    single {
        get<Retrofit>().create(FaqApiService::class.java)
    }
}
//  主服务的模块
private val domainModule =  module {
    single {
        FaqPrimaryService(get<FaqApiService>())
    }

    single { }// 创建一个单例

    single {
        // The lazy wrappers delay resolving each service until the factory first reads it, so
        // neither is built when the factory is created.
        FaqServiceFactory(
            primaryServiceLazy = lazy { get<FaqPrimaryService>() },
            secondaryServiceLazy = lazy { get<FaqSecondaryService>() }
        )
    }

    // 这就是FaqRepimpl
    single<FaqRepository> {
        FaqRepositoryImpl(get<FaqServiceFactory>())
    }
}

//  用户用例的模块
private val factoryModule =  module {
    // A factory definition builds a new use case on every get, unlike the single definitions
    // above.
    factory {
        FetchCategoryUseCase(get())
    }
    factory {
        FetchSubCategoryUseCase(get())
    }
    factory {
        FetchPopularUseCase(get())
    }
    factory {
        FetchFaqBaseUseCase(get())
    }
    factory {
        FetchDetailFaqBaseUseCase(get())
    }
    factory {
        SubmitComplaintUseCase(get())
    }
}

private val allModules = listOf(domainModule,apiModule, factoryModule)

fun registerAll() {
    // loadKoinModules adds to an existing context, so Koin must already be started before this
    // runs.
    loadKoinModules(allModules)
}
