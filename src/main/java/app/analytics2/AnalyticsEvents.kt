/*
 * Sends analytics events for individual user actions through the Firebase analytics instance
 * obtained for the app context, one method per action. Each method builds a new parameter bundle
 * with AnalyticsParamsBuilder, turns every value into a string, and logs the bundle under a fixed
 * event name. No state is kept between calls, so the methods can be called in any order. The click
 * events carry one parameter whose key is the event name and whose value is "true".
 */
package app.analytics2

import analytics.AnalyticsParamsBuilder
import analytics.FirebaseAnalyticsProvider
import appcontext.AppContextHolder

class AnalyticsEvents {

  fun logChangePasswordSubmit(nrOfAttempts: Int) {
    // The analytics instance is looked up again on every call rather than cached in this class.
    FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
      .logEvent(
        "change_password_submit_button_clicked",
        AnalyticsParamsBuilder().apply {
          // The attempt count is sent as a string, so 3 is logged as "3".
          putString("number_of_send_attempts_until_success", nrOfAttempts.toString())
        }.build()
      )
  }

  fun logInboxIconClick(totalUnRead: Int) {
    FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
      .logEvent("inbox_icon_click", AnalyticsParamsBuilder().apply {
        putString(
          "total_unread_message",
          totalUnRead.toString()
        )
      }.build())
  }

  fun logDepositBalanceClick() {
    FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
      .logEvent("user_account_deposit_balance_bt_click", AnalyticsParamsBuilder().apply {
        putString("user_account_deposit_balance_bt_click", "true")
      }.build())
  }

  fun logMerchantInfoClick() {
    FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
      .logEvent("user_account_merchant_info_button_click", AnalyticsParamsBuilder().apply {
        putString("user_account_merchant_info_button_click", "true")
      }.build())
  }

  fun logSettlementClick() {
    FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
      .logEvent("user_account_settlement_button_click", AnalyticsParamsBuilder().apply {
        putString("user_account_settlement_button_click", "true")
      }.build())
  }

  /**
   * The rating is stringified with Double.toString, so 4.0 is logged as "4.0", and the message
   * text is sent unchanged.
   */
  fun logFeedbackSend(rating: Double, message: String) {
    FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
      .logEvent("user_feedback_send_button_click", AnalyticsParamsBuilder().apply {
        putString("rating", rating.toString())
        putString("message", message)
      }.build())
  }

  fun logLogoutClick() {
    FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
      .logEvent("user_settings_logout_button_click", AnalyticsParamsBuilder().apply {
        putString("user_settings_logout_button_click", "true")
      }.build())
  }

}
