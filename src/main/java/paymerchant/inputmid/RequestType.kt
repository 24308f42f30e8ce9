/*
 * Names each request whose failure the input screen reports through eventChannel.
 */
package paymerchant.inputmid

enum class RequestType{
    EXTRACT_MERCHANT_DATA,
    FETCH_PAYMENT_INFO,
    FETCH_HISTORY_TRANSACTION
}
