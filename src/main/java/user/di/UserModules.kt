package user.di

import app.analytics2.AnalyticsEvents
import app.app.merchant.usecase.GetMerchantInfoUseCase
import app.usecase.GetUserInfoUseCase
import feature.user.account.AccountViewModel
import feature.user.changepassword.ChangePasswordViewModel
import infoagent.InfoAgentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import settings.SettingViewModel
import user.merchant.InfoMerchantViewModel
import usecase.ChangePasswordUseCase

/**
 * The user feature's view models and use cases (account tab, settings, merchant info, change
 * password, agent info). Its data layer (UserApiService, AccountDataSource) is loaded at start
 * by app.di5.
 */
private val userModule = module {
    single { AnalyticsEvents() }
    factory { GetMerchantInfoUseCase(get()) }
    factory { GetUserInfoUseCase(get()) }
    factory { ChangePasswordUseCase(get(), get()) }

    viewModel { AccountViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SettingViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { InfoMerchantViewModel(get(), get()) }
    viewModel { ChangePasswordViewModel(get(), get(), get()) }
    viewModel { InfoAgentViewModel(get(), get(), get()) }
}

// Loaded into the running Koin once, on the first call.
private val loadedModules by lazy {
    loadKoinModules(userModule)
}

fun loadModules() = loadedModules
