/*
 * Registers the point-of-sale dependency graph with Koin. An API service and a database DAO feed
 * network and local data sources, which are combined into one PosDataSources and exposed as a
 * single shared ProductStore. Use cases are factories that each receive that same store.
 * Definitions refer to each other by type across modules and are resolved when first requested.
 */
@file:JvmName("AppModules")

package app.di10

import app.mapper.AddProductResponseMapper
import app.mapper.ProductResponseMapper
import app.mapper.ShopItemMapper
import module.domain.pos.datasource.local.PosDatabase
import module.domain.pos.datasource.remote.PosApiService
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import pos.PosDao
import pos.createPosDatabase
import pos.providePosDao
import pos.product.ProductStore
import app.pos.repository.ShopItemRepositoryImpl
import retrofit2.Retrofit
import app.shop.PosDataSources
import app.shop.PosNetworkDataSource
import app.shop.ShopItemRepository
import app.pos.usecase.AddProductUseCase
import app.pos.usecase.AddProductUseCaseApi
import app.pos.usecase.ClearAllProductsUseCase
import app.pos.usecase.DeleteProductCommand
import app.pos.usecase.DeleteProductCommandImpl
import app.pos.usecase.DeleteProductUseCase
import app.pos.usecase.DeleteProductUseCaseApi
import app.pos.usecase.FetchShopItems
import app.pos.usecase.FetchShopItemsUseCase
import app.pos.usecase.GetProducts
import app.pos.usecase.GetProductsUseCase
import app.pos.usecase.InsertProductCommand
import app.pos.usecase.InsertProductCommandImpl
import app.pos.usecase.SaveAllShopItemUseCase
import app.pos.usecase.SaveAllShopItemsCommand
import app.pos.usecase.SaveShopItems
import app.pos.usecase.SaveShopItemsUseCase
import app.pos.usecase.ShopItemStore
import app.pos.usecase.ShopItemStoreImpl
import app.pos.usecase.UpdateProductUseCaseImpl

private val posApiModule: Module = module {
    // The service is built from the Retrofit held in the Koin graph, so a Retrofit binding must
    // exist when PosApiService is first resolved.
    single<PosApiService> { get<Retrofit>().create(PosApiService::class.java) }
}

private val posDataModule: Module = module {
    // androidContext() fails unless Koin was started with an Android context; single keeps one
    // database per container.
    single<PosDatabase> { createPosDatabase(androidContext()) }
    single<PosDao> { providePosDao(get<PosDatabase>()) }
}
private val coreModule: Module = module {
    single<ShopItemMapper> { ShopItemMapper() }
    single<AddProductResponseMapper> { AddProductResponseMapper() }
    single<ProductResponseMapper> { ProductResponseMapper() }
    single<PosNetworkDataSource> {
        PosNetworkDataSource(
            get<PosApiService>(),
            get<ProductResponseMapper>(),
            get<AddProductResponseMapper>(),
            get<ShopItemMapper>(),
        )
    }
    single<ShopItemRepository> {
        ShopItemRepository(
            get<PosDao>(),
            get<ShopItemMapper>(),
        )
    }
    single<PosDataSources> {
        PosDataSources(
            lazy { get<PosNetworkDataSource>() },
            lazy { get<ShopItemRepository>() },
        )
    }
    single<ProductStore> {
        // As a singleton, this one repository backs every use case below.
        ShopItemRepositoryImpl(get<PosDataSources>())
    }
}

private val factoryModule: Module = module {
    // Each injection builds a fresh use case; only the ProductStore inside it is shared.
    factory<AddProductUseCaseApi> {
        AddProductUseCase(get<ProductStore>())
    }
    factory<SaveAllShopItemsCommand> {
        SaveAllShopItemUseCase(get<ProductStore>())
    }
    factory<app.pos.usecase.UpdateProduct> {
        UpdateProductUseCaseImpl(get<ProductStore>())
    }
    factory<GetProducts> {
        GetProductsUseCase(get<ProductStore>())
    }
    factory<ClearAllProductsUseCase> {
        ClearAllProductsUseCase(get<ProductStore>())
    }
    factory<FetchShopItems> {
        FetchShopItemsUseCase(get<ProductStore>())
    }
    factory<DeleteProductUseCaseApi> {
        DeleteProductUseCase(get<ProductStore>())
    }
    factory<SaveShopItems> {
        SaveShopItemsUseCase(get<ProductStore>())
    }
    factory<DeleteProductCommand> {
        DeleteProductCommandImpl(get<ProductStore>())
    }
    factory<InsertProductCommand> {
        InsertProductCommandImpl(get<ProductStore>())
    }
    factory<ShopItemStore> {
        ShopItemStoreImpl(get<ProductStore>())
    }
}

/**
 * Order does not affect resolution, since lookups happen at injection time; for example,
 * PosNetworkDataSource finds PosApiService from a module listed after coreModule.
 */
private val modules = listOf(
    coreModule,
    posApiModule,
    factoryModule,
    posDataModule,
)

fun loadModules() {
    // loadKoinModules adds to an already started Koin application, so startKoin must run first.
    loadKoinModules(modules)
}
