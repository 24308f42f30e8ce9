/*
 * Wires the flagging feature into Koin: an API service built from Retrofit, a database and its
 * DAO, network and local sources combined behind one DataSource repository, and use cases. Singles
 * are built once, on first resolution, while factories build a new instance per injection. load()
 * needs Koin already started with an Android context.
 */
package flagging.modules

import flagging.data.FlagDataSources
import flagging.data.FlagLocalDataSource
import flagging.data.FlagNetworkDataSource
import app.flagging.db.FlaggingDao
import app.flagging.db.FlaggingDbHelper
import app.flag.FlagRepositoryImpl
import app.flagging2.FlagsUseCase
import app.flagging2.FlagsUseCaseImpl
import app.flagging2.GetFlagByKeyUseCase
import app.flagging2.GetFlagByKeyUseCaseImpl
import app.flagging2.UpdateFlagUseCase
import app.flagging2.UpdateFlagUseCaseImpl
import module.domain.flagging.datasource.local.FlaggingDatabase
import module.domain.flagging.datasource.remote.FlaggingApiService
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import retrofit2.Retrofit
import app.data.store.DataSource
import flag.usecase.ClearFlagsUseCase
import flag.usecase.FlagRefreshUseCase
import flag.usecase.FlagRepositoryHolder
import flag.usecase.GetFlagUseCase
import flag.usecase.ObserveFlagsUseCase
import flag.usecase.SaveFlagUseCase
import flag.usecase.SaveFlagsUseCase

private val RemoteServiceModule = module {
    single<FlaggingApiService> {
        // Retrofit must be registered in another loaded module, or this fails on first injection.
        get<Retrofit>().create(FlaggingApiService::class.java)
    }
}

private val LocalDataModule = module {
    single<FlaggingDatabase> {
        FlaggingDbHelper.buildDatabase(androidContext())
    }
    single<FlaggingDao> {
        FlaggingDbHelper.provideDao(get())
    }
}

private val RemoteDataModule = module {
    single<FlagNetworkDataSource> {
        FlagNetworkDataSource(get())
    }
    single<FlagLocalDataSource> {
        FlagLocalDataSource()
    }
    single<FlagDataSources> {
        // The lazy wrappers put off resolving each source until FlagDataSources first reads it.
        FlagDataSources(
            lazy { get<FlagNetworkDataSource>() },
            lazy { get<FlagLocalDataSource>() }
        )
    }
    // Every use case below that asks for DataSource shares this one repository.
    single<DataSource> {
        FlagRepositoryImpl(
            get<FlagDataSources>()
        )
    }
}

private val FactoryModule = module {
    // Each injection gets its own use case object, and only the repository under it is shared.
    factory<GetFlagByKeyUseCase> { GetFlagByKeyUseCaseImpl(get<DataSource>()) }
    factory<FlagsUseCase> { FlagsUseCaseImpl(get<DataSource>()) }
    factory<UpdateFlagUseCase> { UpdateFlagUseCaseImpl(get<DataSource>()) }
    // Each bare get() resolves whatever type the constructor parameter declares.
    factory<FlagRepositoryHolder> { FlagRepositoryHolder(get()) }
    factory<ObserveFlagsUseCase> { ObserveFlagsUseCase(get()) }
    factory<GetFlagUseCase> { GetFlagUseCase(get()) }
    factory<SaveFlagsUseCase> { SaveFlagsUseCase(get()) }
    factory<SaveFlagUseCase> { SaveFlagUseCase(get()) }
    factory<FlagRefreshUseCase> { FlagRefreshUseCase(get()) }
    factory<ClearFlagsUseCase> { ClearFlagsUseCase(get()) }
}

private val allModules = listOf(RemoteServiceModule, LocalDataModule, RemoteDataModule, FactoryModule)

// Registers all flagging modules with the running Koin context.
fun load() {
    // Adds these definitions to the global Koin context, so startKoin must have run first.
    loadKoinModules(allModules)
}
