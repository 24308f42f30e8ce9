/*
 * Turns moments in the authentication flow into named analytics events: splash load, OTP request
 * and entry, login, register, forgot-password, and identity and email verification. Every method
 * takes the same path. It looks up the analytics instance from FirebaseAnalyticsProvider using
 * AppContextHolder.context at the time of the call, fills an AnalyticsParamsBuilder with that
 * event's parameters, builds it and passes the result to logEvent. The class keeps no state, so
 * its methods may be called in any order and any number of times.
 */
package auth.analytics

import appcontext.AppContextHolder
import analytics.AnalyticsParamsBuilder
import analytics.FirebaseAnalyticsProvider

/**
 * There are no fields, so a fresh instance and a shared one log exactly the same events.
 */
class AuthAnalytics {
    fun logSplashLoaded(isRootedDevice: Boolean, attemptCount: Int) {
        // The analytics instance is looked up anew on each call and never cached here.
        FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
            .logEvent("auth_splash_loaded", AnalyticsParamsBuilder().apply {
                // Booleans are sent through toString, so the parameter holds the text "true" or
                // "false" rather than a boolean, while the attempt count goes in as an int.
                putString("is_rooted_device", isRootedDevice.toString())
                putInt("secret_key_attempt_count", attemptCount)
            }.build())
    }

    fun logOtpRequested(resendCount: Int) {
        FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
            .logEvent("auth_otp_request_otp", AnalyticsParamsBuilder().apply {
                putInt("otp_resend_count", resendCount)
            }.build())
    }

    /**
     * This event uses the same parameter key as logOtpRequested, so the plain and forgot-password
     * flows differ only in the event name.
     */
    fun logOtpForgotPasswordRequested(resendCount: Int) {
        FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
            .logEvent("auth_otp_forgot_pass_request_otp", AnalyticsParamsBuilder().apply {
                putInt("otp_resend_count", resendCount)
            }.build())
    }

    fun logOtpEntered(isSuccess: Boolean, attemptCount: Int) {
        FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
            .logEvent("auth_otp_enter_otp", AnalyticsParamsBuilder().apply {
                // For example, a failed second attempt logs otp_success as "false" and
                // otp_attempt_count as 2.
                putString("otp_success", isSuccess.toString())
                putInt("otp_attempt_count", attemptCount)
            }.build())
    }

    fun logOtpForgotPasswordEntered(isSuccess: Boolean, attemptCount: Int) {
        FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
            .logEvent("auth_otp_forgot_pass_enter_otp", AnalyticsParamsBuilder().apply {
                putString("otp_success", isSuccess.toString())
                putInt("otp_attempt_count", attemptCount)
            }.build())
    }

    fun logForgotRequestPasswordSubmit(isSuccess: Boolean) {
        FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
            .logEvent("auth_old_forgot_pass_button_submit_clicked", AnalyticsParamsBuilder().apply {
                putString("is_requesting_new_password_success", isSuccess.toString())
            }.build())
    }

    fun logLoginClicked(isDeviceChange: Boolean) {
        FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
            .logEvent("auth_login_button_login_clicked", AnalyticsParamsBuilder().apply {
                putString("is_device_change", isDeviceChange.toString())
            }.build())
    }

    fun logRegisterClicked() {
        FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
            .logEvent("auth_login_button_register_clicked", AnalyticsParamsBuilder().apply {
                // The method takes no input, so the parameter key repeats the event name and
                // always carries "true". logForgotPasswordClicked and logLoginSuccess follow the
                // same pattern.
                putString("auth_login_button_register_clicked", true.toString())
            }.build())
    }

    fun logForgotPasswordClicked() {
        FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
            .logEvent("auth_login_button_forgot_pass_clicked", AnalyticsParamsBuilder().apply {
                putString("auth_login_button_forgot_pass_clicked", true.toString())
            }.build())
    }

    fun logIdentificationVerificationSubmit(isSuccess: Boolean) {
        FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
            .logEvent("auth_identification_verification_submit_button_clicked", AnalyticsParamsBuilder().apply {
                // The identification and email verification events share the key
                // is_verification_success and are told apart only by event name.
                putString("is_verification_success", isSuccess.toString())
            }.build())
    }

    fun logEmailVerificationSubmit(isSuccess: Boolean) {
        FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
            .logEvent("auth_email_verification_submit_button_clicked", AnalyticsParamsBuilder().apply {
                putString("is_verification_success", isSuccess.toString())
            }.build())
    }

    fun logLoginSuccess() {
        FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
            .logEvent("auth_login_success", AnalyticsParamsBuilder().apply {
                putString("auth_login_success", true.toString())
            }.build())
    }
}
