/*
 * Fetches merchant data either from a scanned QR payload or from a merchant ID, and passes the
 * outcome to the UI. The single entry point picks the source and launches a coroutine in the base
 * class scope. It then collects the resulting flow of Result values with one of two inner
 * collectors. Both collectors update the base loadingState and post either the merchant data or
 * error metadata into ConsumableLiveData holders.
 */
package module.feature.paymerchant.ui.scanqr

import androidx.lifecycle.LiveData
import app.base.LoadingViewModel
import app.livedata.ConsumableLiveData
import app.resources3.ResponseMetadata
import app.resources3.Result
import app.resources3.UseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import module.domain.paymerchant.domain.model.ExtractMerchantData
import app.paymerchant.usecase.ExtractMerchantRequest as MidMerchantRequest
import app.paymerchant.usecase.PpobRepository
import app.paymerchant.usecase.ExtractMerchantUseCase.Params as QrMerchantRequest

internal class ScanQrViewModel(
    private val extractByQrCodeUseCase: UseCase<ExtractMerchantData, in QrMerchantRequest>,
    private val extractByMIDUseCase: PpobRepository
) : LoadingViewModel() {

    /**
     * Kept private and exposed as read-only LiveData, so only this view model posts merchant
     * results.
     */
    private val mutableMerchantData = ConsumableLiveData<ExtractMerchantData>()
    val merchantData: LiveData<ExtractMerchantData> = mutableMerchantData

    private val mutableErrorDialog = ConsumableLiveData<ResponseMetadata>()
    val errorDialog: LiveData<ResponseMetadata> = mutableErrorDialog

    /**
     * A non-blank QR code always takes priority; a null, empty or whitespace QR code falls back to
     * the MID. For example, qrCode = " " with midCode = "M1" queries by "M1", and two nulls send a
     * MID request with an empty string.
     */
    fun extractDataMerchant(qrCode: String? = "", midCode: String? = "") {
        scope.launch {
            if (qrCode.isNullOrBlank()) {
                extractByMIDUseCase(MidMerchantRequest(midCode.orEmpty())).collect(MidMerchantCollector())
            } else {
                extractByQrCodeUseCase(QrMerchantRequest(qrCode.orEmpty())).collect(QrMerchantCollector())
            }
        }
    }

    /**
     * Its handling matches QrMerchantCollector line for line, so any change to how results reach
     * the UI must be made in both.
     */
    private inner class MidMerchantCollector : FlowCollector<Result<ExtractMerchantData>> {
        override suspend fun emit(value: Result<ExtractMerchantData>) {
            // Any value that is not Loading turns loading off, so Failure and Success both hide
            // the indicator before their result is posted.
            loadingState.value = value is Result.Loading
            when (value) {
                is Result.Failure -> {
                    // A null message or data becomes an empty string, while errorCode passes
                    // through unchanged.
                    mutableErrorDialog.value = ResponseMetadata(
                        value.errorCode,
                        value.message.orEmpty(), value.data.orEmpty()
                    )
                }
                is Result.Success -> {
                    mutableMerchantData.value = value.result
                }
                else -> {}
            }
        }
    }

    /**
     * Receives the flow from the QR use case and treats each value the same way as the MID
     * collector.
     */
    private inner class QrMerchantCollector : FlowCollector<Result<ExtractMerchantData>> {
        override suspend fun emit(value: Result<ExtractMerchantData>) {
            loadingState.value = value is Result.Loading
            when (value) {
                is Result.Failure -> {
                    mutableErrorDialog.value = ResponseMetadata(
                        value.errorCode,
                        value.message.orEmpty(), value.data.orEmpty()
                    )
                }
                is Result.Success -> {
                    mutableMerchantData.value = value.result
                }
                else -> {}
            }
        }
    }
}
