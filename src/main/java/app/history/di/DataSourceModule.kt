package app.history.di

import app.shop.data.HistoryNetworkDataSource
import app.shop.data.RoomShopCache
import app.shop.data.ShopRepository
import history.HistoryDataSource
import app.local.HistoryDao
import app.history.mapper.ChangeAmountMapper
import app.history.mapper.HistoryDetailMapper
import app.history.mapper.HistoryDetailTrxMapper
import app.history.mapper.HistoryTransactionMapper
import app.history.mapper.SettlementMapper
import module.domain.history.datasource.remote.HistoryApiService
import app.history3.HistoryRepositoryImpl
import org.koin.core.module.Module

object DataSourceModule {
    fun defineModule(module: Module) {
        // The mappers take no dependencies. They are Singleton definitions that
        // HistoryNetworkDataSource pulls by class below.
        module.single { HistoryDetailTrxMapper() }
        module.single { HistoryDetailMapper() }
        module.single { SettlementMapper() }
        module.single { HistoryTransactionMapper() }
        module.single { ChangeAmountMapper() }
        // This needs HistoryApiService from RemoteDataModule plus the five mappers above.
        module.single {
            HistoryNetworkDataSource(
                get<HistoryApiService>(),
                get<HistoryDetailTrxMapper>(),
                get<HistoryTransactionMapper>(),
                get<SettlementMapper>(),
                get<HistoryDetailMapper>(),
                get<ChangeAmountMapper>(),
            )
        }
        // HistoryDao comes from LocalDataModule, so this definition only works with that module
        // loaded alongside this one.
        module.single { RoomShopCache(get<HistoryDao>()) }
        // The two lazy wrappers defer their lookups until ShopRepository first reads them.
        module.single {
            ShopRepository(
                lazy { get<HistoryNetworkDataSource>() },
                lazy { get<RoomShopCache>() }
            )
        }
        // This is keyed by HistoryDataSource but the instance is HistoryRepositoryImpl. Every use
        // case in FactoryModule asks for it by the HistoryDataSource key.
        module.single<HistoryDataSource> { HistoryRepositoryImpl(get<ShopRepository>()) }
    }
}
