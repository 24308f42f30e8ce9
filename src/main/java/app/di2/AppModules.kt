/*
 * Registers the app's dependency graph with Koin: an auth API client built from Retrofit, a
 * preferences DataStore with session and mapper singletons, an auth network data source, and the
 * auth use cases. Every get() is resolved by the type expected at that spot, lazily at first
 * request, so definitions may depend on ones declared later or in another module of the list.
 * Shared state lives in the singles, and the factory-made use cases reach it through what they
 * resolve.
 */
package app.di2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import datasource.AuthNetworkDataSource
import app.auth.mapping.CheckPasswordMapper
import app.auth.mapping.CheckPinMapper
import app.auth.mapping.ForgotPasswordMapper
import app.auth.mapping.LoginMapper
import app.auth.mapping.LogoutMapper
import app.auth.mapping.OtpMapper
import app.auth.mapping.SetPinMapper
import app.auth.mapping.UpdateFirebaseTokenMapper
import module.domain.auth.datasource.remote.AuthApiService
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import retrofit2.Retrofit
import auth.pref.AppSession
import app.security.datastore.createPreferenceDataStore
import app.auth.usecase.CheckMsisdnUseCase
import app.auth.usecase.CheckPasswordUseCase
import app.auth.usecase.CheckPinUseCase
import app.auth.usecase.CheckVersionUseCase
import app.auth.usecase.FetchCityUseCase
import app.auth.usecase.FetchProvinceUseCase
import app.auth.usecase.GenerateOtpUseCase
import app.auth.usecase.GetSessionUseCase
import app.auth.usecase.LoginUseCase
import app.auth.usecase.RegisterNewMerchantUseCase
import app.auth.usecase.ResendOtpForgotUseCase
import app.auth.usecase.ResendOtpUseCase
import app.auth.usecase.SetPasswordForgotUseCase
import app.auth.usecase.SetPinUseCase
import app.auth.usecase.SubmitCreateUserUseCase
import app.auth.usecase.UpdateFirebaseTokenUseCase
import app.auth.usecase.ValidateCreateUserUseCase
import app.auth.usecase.ValidateIdentityAccountUseCase
import app.auth.usecase.ValidateOtpForgotUseCase
import app.auth.usecase.ValidateOtpUseCase
import app.auth.usecase.ValidateUsernameUseCase
import app.auth.usecase.ForgotPasswordUseCase
import app.auth.usecase.GenerateOtpForgotUseCase
import app.auth.usecase.LogoutUseCase
import network.api.SessionApi
import androidx.datastore.preferences.core.PreferenceDataStoreFactory

object AppModules {

    /**
     * Koin must already be started, with an Android context, before this runs: loadKoinModules
     * adds to a running container and throws if none exists.
     */
    fun loadModules() {
        loadKoinModules(
            listOf(
                NetworkModule,
                DomainModule,
                FactoryModule
            )
        )
    }

    /**
     * Holds singles: each is built on its first request and the same instance is returned for the
     * rest of the Koin context's life.
     */
    private val DomainModule = module {
        // Keeping the store a single matters because DataStore allows only one active instance per
        // file in a process, and a second one would fail on access.
        single<DataStore<Preferences>> {
            // the old SharedPreferences file of the same name is migrated into the store
            PreferenceDataStoreFactory.createPreferenceDataStore(
                androidContext(),
                get(),
                "MilaPref",
                migrations = listOf(SharedPreferencesMigration(androidContext(), "MilaPref"))
            )
        }

        // Built once, so every consumer of AppSession sees the same session object.
        single<AppSession> { AppSession.create(androidContext(), get()) }

        // The mappers take no arguments; being singles, one instance of each is shared by all
        // dependents.
        single<CheckPasswordMapper> { CheckPasswordMapper() }

        single<SetPinMapper> { SetPinMapper() }

        single<CheckPinMapper> { CheckPinMapper() }

        single<OtpMapper> { OtpMapper() }

        single<LoginMapper> { LoginMapper() }

        single<LogoutMapper> { LogoutMapper() }

        single<ForgotPasswordMapper> { ForgotPasswordMapper() }

        single<UpdateFirebaseTokenMapper> { UpdateFirebaseTokenMapper() }

        single<AuthNetworkDataSource> {
            // Each of the nine get() calls is resolved from its constructor parameter's type, so
            // every one of those types needs a definition in a loaded module, or creation fails at
            // first request.
            AuthNetworkDataSource(
                get(),get(),get(),get(),get(),get(),get(),get(),get()
            )
        }

        // The use cases ask for SessionApi, which AuthNetworkDataSource implements.
        single<SessionApi> { get<AuthNetworkDataSource>() }


    }

    /**
     * Factories build a new use case on every injection; only what they resolve from singles is
     * shared between instances.
     */
    private val FactoryModule = module {
        factory<GetSessionUseCase> { GetSessionUseCase(get()) }
        factory<LoginUseCase> { LoginUseCase(get(),get()) }
        factory<UpdateFirebaseTokenUseCase> { UpdateFirebaseTokenUseCase(get()) }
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
        factory<ValidateCreateUserUseCase> { ValidateCreateUserUseCase(get()) }
        factory<SubmitCreateUserUseCase> { SubmitCreateUserUseCase(get()) }
        factory<ForgotPasswordUseCase> { ForgotPasswordUseCase(get()) }
        factory<GenerateOtpForgotUseCase> { GenerateOtpForgotUseCase(get()) }
        factory<LogoutUseCase> { LogoutUseCase(get(),get()) }
    }

    private val NetworkModule = module {
        // Retrofit has to be defined in some module already loaded when AuthApiService is first
        // requested; create builds the interface implementation once, and the single keeps it.
        single<AuthApiService> { get<Retrofit>().create(AuthApiService::class.java) }

    }
}
