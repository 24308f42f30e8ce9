/*
 * Registers the delivery feature with Koin in three modules: data sources, use cases and view
 * models. Each definition gets its constructor arguments by type with get(). Nothing is built when
 * loadModules runs; each object is built when it is first requested. Koin must already be started
 * with an Android context and a Retrofit definition, because the database and API service need
 * both when they are first resolved.
 */
package delivery.di

import app.delivery.DeliveryOptionsViewModel
import app.delivery.balance.ConfirmationDeliveryViewModel
import app.delivery.detail.DetailDeliveryViewModel
import app.delivery.remote.DeliveryRepositoryImpl
import app.delivery.ui.SaveLocationViewModel
import app.delivery.usecase.CancelDeliveryUseCase
import app.delivery.usecase.ConfirmDeliveryUseCase
import app.delivery.usecase.DeliveryItemMapper
import app.delivery.usecase.GetDataConfigUseCase
import app.delivery.usecase.GetDeliveryInformationUseCase
import app.delivery.usecase.GetDeliveryItemCategoryUseCase
import app.delivery.usecase.InquiryDeliveryUseCase
import app.delivery.usecase.RequestDeliveryOptionsUseCase
import app.delivery.usecase.SaveLocationUseCase
import app.delivery3.DeliveryCache
import app.delivery3.DeliverySources
import app.delivery3.MockDeliveryDataSource
import app.delivery3.NetworkDeliveryDataSource
import delivery.courier.CourierViewModel
import delivery.detailaddress.DetailAddressViewModel
import finish.FinishViewModel
import delivery.db.DeliveryDao
import delivery.db.DeliveryWriteDao
import delivery.db.createDatabase
import delivery.db.deliveryDao
import delivery.db.deliveryWriteDao
import delivery.information.DeliveryInformationViewModel
import delivery.inquiry.InquiryDeliveryMapper
import location.DeliveryGateway
import location.LocationRepository
import module.mila.domain.delivery.datasource.local.DeliveryDatabase
import module.mila.domain.delivery.datasource.remote.DeliveryApiService
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Delivery: API, Room database and DAOs, repository, use cases and view models.
 */
private val deliveryDataModule: Module = module {
    // Built once from the Retrofit instance in the graph. If no Retrofit definition is loaded, the
    // first request for the API service fails.
    single<DeliveryApiService> { get<Retrofit>().create(DeliveryApiService::class.java) }
    // One Room database for the Koin context. androidContext() works only when Koin was started
    // with an Android context.
    single<DeliveryDatabase> { createDatabase(androidContext()) }
    // Both DAOs are built from the single database instance above.
    single<DeliveryDao> { deliveryDao(get()) }
    single<DeliveryWriteDao> { deliveryWriteDao(get()) }
    single { InquiryDeliveryMapper() }
    single { NetworkDeliveryDataSource(get(), get()) }
    single { DeliveryCache() }
    // Each source is wrapped in lazy, so the network source, the cache and the mock are built only
    // when DeliverySources first reads them. The mock is constructed directly, not resolved from
    // Koin.
    single { DeliverySources(lazy { get<NetworkDeliveryDataSource>() }, lazy { get<DeliveryCache>() }, lazy { MockDeliveryDataSource() }) }
    single<DeliveryGateway> { DeliveryRepositoryImpl(get()) }
}

private val deliveryDomainModule: Module = module {
    // Factories: every injection gets a new use case built from the current singletons.
    factory { GetDataConfigUseCase(get()) }
    factory { GetDeliveryItemCategoryUseCase(get()) }
    factory { RequestDeliveryOptionsUseCase(get()) }
    factory { InquiryDeliveryUseCase(get()) }
    factory { ConfirmDeliveryUseCase(get()) }
    factory { GetDeliveryInformationUseCase(get()) }
    factory { CancelDeliveryUseCase(get()) }
    factory { SaveLocationUseCase(get()) }
    factory { DeliveryItemMapper(get()) }
    factory { LocationRepository(get(), get()) }
    // Declared as a single, so every injection site shares one CourierViewModel for the whole Koin
    // context.
    single { CourierViewModel() }
}

/**
 * viewModel definitions are kept in the requesting owner's ViewModelStore, so a screen keeps its
 * instance across configuration changes.
 */
private val deliveryViewModelModule: Module = module {
    viewModel { DetailDeliveryViewModel(get(), get()) }
    viewModel { DeliveryOptionsViewModel(get(), get()) }
    viewModel { SaveLocationViewModel(get()) }
    viewModel { ConfirmationDeliveryViewModel(get(), get()) }
    viewModel { DeliveryInformationViewModel(get(), get()) }
    viewModel { FinishViewModel(get()) }
    viewModel { DetailAddressViewModel() }
}

fun loadModules() {
    // Adds the three modules to the Koin context that is already running; this call does not start
    // Koin.
    loadKoinModules(listOf(deliveryDataModule, deliveryDomainModule, deliveryViewModelModule))
}
