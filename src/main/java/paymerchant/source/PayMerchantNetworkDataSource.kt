/*
 * Implements MerchantRepository over the remote pay-merchant API. Each method wraps its argument
 * in a request, awaits the suspend service call, and maps the response's data payload into domain
 * models. Nothing is caught, cached or retried, so any exception from the service leaves the
 * suspend function unchanged.
 */
package paymerchant.source

import app.merchant.MerchantRepository
import module.domain.paymerchant.data.request.ExtractMIDRequest
import module.domain.paymerchant.data.request.ExtractQrCodeRequest
import module.domain.paymerchant.datasource.remote.PayMerchantApiService
import module.domain.paymerchant.domain.model.ExtractMerchantData
import module.domain.paymerchant.domain.model.HistoryTransactionData

class PayMerchantNetworkDataSource constructor(
    private val service: PayMerchantApiService
) : MerchantRepository {

    /**
     * The merchant code travels as an ExtractMIDRequest, and only response.data is kept.
     */
    override suspend fun getMerchantByCode(merchantCode: String): ExtractMerchantData {
        val response = service.extractByMID(
            ExtractMIDRequest(
                merchantCode = merchantCode
            )
        )
        return response.data.toExtractMerchantData()
    }

    override suspend fun getMerchantByQrcode(qrcode: String): ExtractMerchantData {
        val response = service.extractByQrCode(
            ExtractQrCodeRequest(qrCode = qrcode)
        )
        return response.data.toExtractMerchantData()
    }

    /**
     * trxType is sent as given, and each history entry is mapped in response order.
     */
    override suspend fun getHistoryTransaction(trxType: String): List<HistoryTransactionData> {
        val response = service.getHistoryTransaction(trxType)
        return response.data
            .map { it.toHistoryTransactionData() }
            .toList()
    }
}
