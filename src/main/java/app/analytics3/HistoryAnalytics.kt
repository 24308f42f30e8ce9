/*
 * Reports user actions on the history screens to Firebase Analytics. Each method builds a fresh
 * parameter bundle with ParametersBuilder and passes it, together with a fixed event name, to
 * Firebase.analytics.logEvent. The class holds no state, so its methods can be called in any order
 * and from any instance.
 */
package app.analytics3

import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class HistoryAnalytics {

    fun logAdditionalFee(additionalFee : Int){
        Firebase.analytics.logEvent(
            "history_change_amount_next_button_click",
            ParametersBuilder().apply {
                // The fee goes out as its decimal text, so 2500 is sent as the string "2500"
                // rather than as a number.
                param("additional_fee",additionalFee.toString())
            }.bundle
        )
    }

    /**
     * Logs the same download event whether or not the download succeeded; isSuccess is sent as
     * "true" or "false" beside the unchanged period and format strings.
     */
    fun logDalriRex(periodeDate : String, isSuccess : Boolean, formatDownload : String){
        Firebase.analytics.logEvent(
            "history_download_transaction_button_click",
            ParametersBuilder().apply {
                param("periode_date",periodeDate)
                param("is_success",isSuccess.toString())
                param("format_download",formatDownload)
            }.bundle
        )
    }

    fun logSummaryTransactionClick(){
        Firebase.analytics.logEvent(
            "history_summary_transaction_button_click",
            ParametersBuilder()
                .bundle
        )
    }

    fun logSummaryFilterApply(transactionTime : String){
        Firebase.analytics.logEvent(
            "history_summary_transaction_filter_apply_button_click",
            ParametersBuilder().apply {
                param("transaction_time",transactionTime)
            }.bundle
        )
    }

    fun logTransactionFilterApply(transactionTime : String, transactionType : String){
        Firebase.analytics.logEvent(
            "history_transaction_filter_apply_button",
            ParametersBuilder().apply {
                param("transaction_time",transactionTime)
                param("transaction_type",transactionType)
            }.bundle
        )
    }

    fun logTransactionListItemClick(status : String, transactionType: String,isFromSearch : Boolean, productName : String ){
        Firebase.analytics.logEvent(
            "history_transaction_list_item_click",
            ParametersBuilder().apply {
                param("status",status)
                param("transaction_type",transactionType)
                param("product_name",productName)
                param("is_from_search",isFromSearch.toString())
            }.bundle
        )
    }

}
