package app.di5

import app.app.merchant.usecase.GetMerchantInfoUseCase
import app.merchant.mapper.MerchantInfoMapper
import app.profile.repository.AccountDataSource
import hj.AccountNetworkDataSource
import app.user.NetworkUserDataSource
import app.user.UserCache
import app.user.UserRepository
import merchant.cache.CacheMerchantInfoDataStore
import module.domain.user.datasource.remote.UserApiService
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

private val userModule = module {
    // Needs a Retrofit instance registered in another loaded module, or resolution fails on first
    // use.
    single { get<Retrofit>().create(UserApiService::class.java) }
}

private val dataModule = module {
    single { MerchantInfoMapper() }
    single { NetworkUserDataSource(get(), get()) }
    single { UserCache() }
    // Both data sources are resolved lazily, on first use by the repository
    single { UserRepository(lazy { get<NetworkUserDataSource>() }, lazy { get<UserCache>() }) }
    // Bound as AccountDataSource, so consumers must ask for that type, not the concrete class.
    single<AccountDataSource> { AccountNetworkDataSource(get()) }
    single<CacheMerchantInfoDataStore> { CacheMerchantInfoDataStore(get()) }
    // The QR tab reads the merchant name and NMID through it before any user screen loads user.di.
    factory { GetMerchantInfoUseCase(get()) }
}

private val modules: List<Module> =
    listOf(userModule, dataModule)

fun loadModules() {
    // loadKoinModules adds to a running Koin instance, so call this only after startKoin.
    loadKoinModules(modules)
}
