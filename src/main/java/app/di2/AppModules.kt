package app.di2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import api.ApiService
import datasource.AuthNetworkDataSource
import data.CacheRepository
import data.UserPrefs
import app.auth.mapping.CheckPasswordMapper
import app.auth.mapping.CheckPinMapper
import app.auth.mapping.ForgotPasswordMapper
import app.auth.mapping.LoginMapper
import app.auth.mapping.LogoutMapper
import app.auth.mapping.OtpMapper
import app.auth.mapping.SetPinMapper
import app.auth.mapping.UpdateFirebaseTokenMapper
import module.domain.auth.datasource.remote.AuthApiService
import app.network2.ApiServiceProxy
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import retrofit2.Retrofit
import auth.pref.AppSession
import storage.createDataStore
import app.auth.usecase.CheckMsisdnUseCase
import app.auth.usecase.CheckPasswordUseCase
import app.auth.usecase.CheckPinUseCase
import app.auth.usecase.CheckVersionUseCase
import usecase.FeatureManager
import app.auth.usecase.FetchCityUseCase
import app.auth.usecase.FetchProvinceUseCase
import app.auth.usecase.GenerateOtpUseCase
import app.auth.usecase.GetSessionUseCase
import usecase.LoginUseCase
import usecase.RefreshSessionUseCase
import app.auth.usecase.RegisterNewMerchantUseCase
import app.auth.usecase.ResendOtpForgotUseCase
import app.auth.usecase.ResendOtpUseCase
import app.auth.usecase.SetPasswordForgotUseCase
import usecase.SetPinUseCase
import app.auth.usecase.SubmitCreateUserUseCase
import usecase.TokenUseCase
import app.auth.usecase.UpdateFirebaseTokenUseCase
import app.auth.usecase.ValidateCreateUserUseCase
import app.auth.usecase.ValidateIdentityAccountUseCase
import app.auth.usecase.ValidateOtpForgotUseCase
import app.auth.usecase.ValidateOtpUseCase
import app.auth.usecase.ValidateUsernameUseCase
import androidx.datastore.preferences.core.PreferenceDataStoreFactory

object AppModules {

    fun loadModules() {
        // Definitions are resolved only when first requested, so modules may use each other's
        // types in any listed order. Koin must already be started with an Android context, because
        // androidContext() is called inside these definitions.
        loadKoinModules(
            listOf(
                NetworkModule,
                DomainModule,
                FactoryModule
            )
        )
    }

    private val DomainModule = module {
        // This must stay a single. DataStore does not allow two active instances for the same file
        // in one process.
        single<DataStore<Preferences>> {
            // the old SharedPreferences file of the same name is migrated into the store
            PreferenceDataStoreFactory.createDataStore(
                androidContext(),
                get(),
                "MilaPref",
                migrations = listOf(SharedPreferencesMigration(androidContext(), "MilaPref"))
            )
        }

        single<AppSession> { AppSession.getInstance(androidContext(), get()) }

        single<CheckPasswordMapper> { CheckPasswordMapper() }

        single<SetPinMapper> { SetPinMapper() }

        single<CheckPinMapper> { CheckPinMapper() }

        single<OtpMapper> { OtpMapper() }

        single<LoginMapper> { LoginMapper() }

        single<LogoutMapper> { LogoutMapper() }

        single<ForgotPasswordMapper> { ForgotPasswordMapper() }

        single<UpdateFirebaseTokenMapper> { UpdateFirebaseTokenMapper() }

        // Each get() is resolved by the type of its constructor parameter. The mappers passed in
        // are the shared singletons above.
        single<AuthNetworkDataSource> {
            AuthNetworkDataSource(
                get(),get(),get(),get(),get(),get(),get(),get(),get()
            )
        }

        single<UserPrefs> { UserPrefs() }

        // The lazy wrappers mean building CacheRepository does not build AuthNetworkDataSource or
        // UserPrefs. They are resolved on first access, so a failure to resolve them shows up
        // there rather than at injection.
        single<CacheRepository> { CacheRepository(lazy { get<AuthNetworkDataSource>() }, lazy { get<UserPrefs>() }) }

        // Anyone asking for ApiService receives the ApiServiceProxy instance.
        single<ApiService> { ApiServiceProxy(get()) }

    }

    /**
     * Each injection builds a new use case, so callers never share use-case state. The
     * dependencies they get from DomainModule are still shared singletons.
     */
    private val FactoryModule = module {
        factory<FeatureManager> { FeatureManager(get(),get()) }
        factory<GetSessionUseCase> { GetSessionUseCase(get()) }
        factory<LoginUseCase> { LoginUseCase(get(),get()) }
        factory<UpdateFirebaseTokenUseCase> { UpdateFirebaseTokenUseCase(get()) }
        factory<RefreshSessionUseCase> { RefreshSessionUseCase(get()) }
        factory<FetchProvinceUseCase> { FetchProvinceUseCase(get()) }
        factory<FetchCityUseCase> { FetchCityUseCase(get()) }
        factory<RegisterNewMerchantUseCase> { RegisterNewMerchantUseCase(get()) }
        factory<CheckMsisdnUseCase> { CheckMsisdnUseCase(get()) }
        factory<CheckPasswordUseCase> { CheckPasswordUseCase(get()) }
        factory<CheckPinUseCase> { CheckPinUseCase(get()) }
        factory<SetPinUseCase> { SetPinUseCase(get(),get()) }
        factory<GenerateOtpUseCase> { GenerateOtpUseCase(get()) }
        factory<ResendOtpUseCase> { ResendOtpUseCase(get()) }
        factory<ValidateOtpUseCase> { ValidateOtpUseCase(get(),get()) }
        factory<CheckVersionUseCase> { CheckVersionUseCase(get()) }
        factory<ValidateUsernameUseCase> { ValidateUsernameUseCase(get()) }
        factory<ValidateIdentityAccountUseCase> { ValidateIdentityAccountUseCase(get()) }
        factory<ValidateOtpForgotUseCase> { ValidateOtpForgotUseCase(get()) }
        factory<SetPasswordForgotUseCase> { SetPasswordForgotUseCase(get()) }
        factory<ResendOtpForgotUseCase> { ResendOtpForgotUseCase(get()) }
        factory<TokenUseCase> { TokenUseCase(get()) }
        factory<ValidateCreateUserUseCase> { ValidateCreateUserUseCase(get()) }
        factory<SubmitCreateUserUseCase> { SubmitCreateUserUseCase(get()) }
    }

    private val NetworkModule = module {
        // A Retrofit definition must be loaded before the first request for AuthApiService. The
        // generated service is created once and shared.
        single<AuthApiService> { get<Retrofit>().create(AuthApiService::class.java) }

    }
}
