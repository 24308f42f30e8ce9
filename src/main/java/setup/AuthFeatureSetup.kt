package setup

import auth.analytics.AuthAnalytics
import auth.navigation.SplashViewModel
import app.auth.createuser.CreateUserViewModel
import app.auth.oldforgotpassword.OldForgotPasswordViewModel
import app.otp.InputOtpViewModel
import auth.navigation3.LoginViewModel
import auth.phonecheck.PhoneCheckingViewModel
import auth.register.RegisterViewModel
import auth.verifyphone.viewmodel.VerifyPhoneNumberViewModel
import forgotpassword.ForgotPasswordViewModel
import otpforgot.OtpForgotViewModel
import verifyemail.VerifyEmailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * The auth feature's own definitions: its screens' view models and its analytics.
 */
private val authFeatureModule = module {
    single { AuthAnalytics() }
    viewModel {
        SplashViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { LoginViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { InputOtpViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { PhoneCheckingViewModel(get()) }
    viewModel { RegisterViewModel(get(), get(), get()) }
    viewModel { CreateUserViewModel(get(), get(), get(), get(), get()) }
    viewModel { ForgotPasswordViewModel(get()) }
    viewModel { VerifyEmailViewModel(get()) }
    viewModel { VerifyPhoneNumberViewModel(get()) }
    viewModel { OtpForgotViewModel(get()) }
    viewModel { OldForgotPasswordViewModel(get()) }
}

/**
 * Called from AuthActivity's constructor, so the definitions are in the running Koin context
 * before its first fragment resolves them. Loading again (a new AuthActivity, or a new Koin
 * context after a restart) replaces them with the same definitions.
 */
fun initializeFeature() {
    loadKoinModules(authFeatureModule)
}
