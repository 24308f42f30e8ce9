/*
 * Response envelope of status, message and an ExtractQrCode payload.
 */
package module.domain.paymerchant.data.response

data class ExtractQrCodeResponse(
    private var status: String?,
    private var message: String?,
    var data: ExtractQrCode
)
