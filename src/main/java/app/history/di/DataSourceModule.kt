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

object DataSourceModule {
    fun defineModule(module: p00.a_2) {
        // The mappers take no dependencies. They are Singleton definitions that
        // HistoryNetworkDataSource pulls by class below.
        val detailTrxMapperDefinition = m00.a_2(
            s00.c_2.e.a(),
            HistoryDetailTrxMapper::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 -> HistoryDetailTrxMapper() },
            m00.d_2.Singleton,
            emptyList()
        )
        val detailTrxMapperFactory = n00.e_2(detailTrxMapperDefinition)
        module.f(detailTrxMapperFactory)
        if (module.e()) {
            module.g(detailTrxMapperFactory)
        }
        Pair(module, detailTrxMapperFactory)
        val detailMapperDefinition = m00.a_2(
            s00.c_2.e.a(),
            HistoryDetailMapper::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                HistoryDetailMapper()
            },
            m00.d_2.Singleton,
            emptyList()
        )
        val detailMapperFactory = n00.e_2(detailMapperDefinition)
        module.f(detailMapperFactory)
        if (module.e()) {
            module.g(detailMapperFactory)
        }
        Pair(module, detailMapperFactory)
        val settlementMapperDefinition = m00.a_2(
            s00.c_2.e.a(),
            SettlementMapper::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                SettlementMapper()
            },
            m00.d_2.Singleton,
            emptyList()
        )
        val settlementMapperFactory = n00.e_2(settlementMapperDefinition)
        module.f(settlementMapperFactory)
        if (module.e()) {
            module.g(settlementMapperFactory)
        }
        Pair(module, settlementMapperFactory)
        val transactionMapperDefinition = m00.a_2(
            s00.c_2.e.a(),
            HistoryTransactionMapper::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                HistoryTransactionMapper()
            },
            m00.d_2.Singleton,
            emptyList()
        )
        val transactionMapperFactory = n00.e_2(transactionMapperDefinition)
        module.f(transactionMapperFactory)
        if (module.e()) {
            module.g(transactionMapperFactory)
        }
        Pair(module, transactionMapperFactory)
        val changeAmountMapperDefinition = m00.a_2(
            s00.c_2.e.a(),
            ChangeAmountMapper::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                ChangeAmountMapper()
            },
            m00.d_2.Singleton,
            emptyList()
        )
        val changeAmountMapperFactory = n00.e_2(changeAmountMapperDefinition)
        module.f(changeAmountMapperFactory)
        if (module.e()) {
            module.g(changeAmountMapperFactory)
        }
        Pair(module, changeAmountMapperFactory)
        // This needs HistoryApiService from RemoteDataModule plus the five mappers above. Each
        // lookup runs when this lambda runs, not when the definition is declared. Each cast throws
        // ClassCastException if the instance under that key has a different type.
        val networkDataSourceDefinition = m00.a_2(
            s00.c_2.e.a(),
            HistoryNetworkDataSource::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                HistoryNetworkDataSource(
                    scope.g(
                        HistoryApiService::class, null, null) as HistoryApiService,
                    scope.g(HistoryDetailTrxMapper::class, null, null) as HistoryDetailTrxMapper,
                    scope.g(HistoryTransactionMapper::class, null, null) as HistoryTransactionMapper,
                    scope.g(
                        SettlementMapper::class, null, null) as SettlementMapper,
                    scope.g(
                        HistoryDetailMapper::class, null, null) as HistoryDetailMapper,
                    scope.g(
                        ChangeAmountMapper::class, null, null) as ChangeAmountMapper,
                )
            },
            m00.d_2.Singleton, emptyList()
        )
        val networkDataSourceFactory = n00.e_2(networkDataSourceDefinition)
        module.f(networkDataSourceFactory)
        if (module.e()) {
            module.g(networkDataSourceFactory)
        }
        Pair(module, networkDataSourceFactory)
        // HistoryDao comes from LocalDataModule, so this definition only works with that module
        // loaded alongside this one.
        val shopCacheDefinition = m00.a_2(
            s00.c_2.e.a(),
            RoomShopCache::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                RoomShopCache(
                    scope.g(
                        HistoryDao::class, null, null) as HistoryDao,
                )
            },
            m00.d_2.Singleton,
            emptyList()
        )
        val shopCacheFactory = n00.e_2(shopCacheDefinition)
        module.f(shopCacheFactory)
        if (module.e()) {
            module.g(shopCacheFactory)
        }
        Pair(module, shopCacheFactory)
        // The two lazy wrappers defer their lookups until ShopRepository first reads them.
        // Building ShopRepository therefore builds neither the network source nor the cache.
        // Kotlin lazy is synchronized by default, so each lookup runs at most once, even across
        // threads. If a lookup throws, the failure is not cached and the next read tries again.
        val shopRepositoryDefinition = m00.a_2(
            s00.c_2.e.a(),
            ShopRepository::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                ShopRepository(
                    lazy {
                        scope.g(HistoryNetworkDataSource::class, null, null) as HistoryNetworkDataSource
                    },
                    lazy {
                        scope.g(RoomShopCache::class, null, null) as RoomShopCache
                    }
                )
            },
            m00.d_2.Singleton,
        emptyList()
        )
        val shopRepositoryFactory = n00.e_2(shopRepositoryDefinition)
        module.f(shopRepositoryFactory)
        if (module.e()) {
            module.g(shopRepositoryFactory)
        }
        Pair(module, shopRepositoryFactory)
        // This is keyed by HistoryDataSource but the instance is HistoryRepositoryImpl. Every use
        // case in FactoryModule asks for it by the HistoryDataSource key, so changing this key
        // breaks all of them.
        val historyDataSourceDefinition = m00.a_2(
            s00.c_2.e.a(),
            HistoryDataSource::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                HistoryRepositoryImpl(
                    scope.g(
                        ShopRepository::class, null, null) as ShopRepository
                )
            },
            m00.d_2.Singleton,
            emptyList()
        )
        val historyDataSourceFactory = n00.e_2(historyDataSourceDefinition)
        module.f(historyDataSourceFactory)
        if (module.e()) {
            module.g(historyDataSourceFactory)
        }
        Pair(module, historyDataSourceFactory)
    }
}
