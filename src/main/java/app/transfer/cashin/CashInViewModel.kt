/*
 * Backs the cash-in screen with two independent flows. fetchDenomByCode loads denominations for
 * the fixed code CashIn through DenomCollector, and createInquiry submits a product, billing
 * number and denom through InquiryCollector. Each collector writes into this view model's internal
 * LiveData, which the view reads through the getters. Denominations drive the shared loading flag,
 * while the inquiry uses its own visibility field.
 */
package app.transfer.cashin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.features.FeatureManager
import app.features.FeatureViewModel
import app.melsato.usecase.FetchDenomByCodeUseCase
import app.resources3.ResponseMetadata
import app.transaction.usecase.CreateInquiryUseCase
import app.transaction.usecase.PurchaseUseCase
import kotlinx.coroutines.launch
import module.domain.ppob.domain.model.Denom
import module.libraries.common.model.KeyValueData

class CashInViewModel(
    private val fetchDenomByCodeUseCase: FetchDenomByCodeUseCase,
    private val createInquiryUseCase: PurchaseUseCase,
    featureManager: FeatureManager
) : FeatureViewModel(featureManager) {

    internal var denoms = MutableLiveData<List<Denom>>()
    internal var keyValueData = MutableLiveData<KeyValueData>()
    internal val denomMessage = MutableLiveData<ResponseMetadata>()
    internal val inquiryMessage = MutableLiveData<ResponseMetadata>()
    /**
     * Holds View.VISIBLE or View.GONE, as set by InquiryCollector, so the inquiry spinner works
     * apart from the denomination loading flag.
     */
    internal val inquiryVisibility = MutableLiveData<Int>()


    fun fetchDenomByCode() {
        scope.launch {
            // The code is fixed, so this method cannot fetch any other denominations.
            fetchDenomByCodeUseCase.invokeAsFlow(
                FetchDenomByCodeUseCase.Params(
                    code = "CashIn"
                )
            ).collect(DenomCollector(this@CashInViewModel))

        }
    }

    fun getDenoms(): LiveData<List<Denom>> = denoms

    fun getKeyValueData(): LiveData<KeyValueData> = keyValueData

    /**
     * Exposes inquiryVisibility, not the loadingState used for denominations.
     */
    fun getLoadingVisibility2(): LiveData<Int> = inquiryVisibility

    fun getDenomMessage(): LiveData<ResponseMetadata> = denomMessage

    fun getInquiryMessage(): LiveData<ResponseMetadata> = inquiryMessage

    /**
     * Each call launches a separate inquiry, and its outcome lands in keyValueData or
     * inquiryMessage.
     */
    fun createInquiry(productCode: String, billingNumber: String, denomId: Int) {
        scope.launch {
            createInquiryUseCase(
                CreateInquiryUseCase.CreateInquiryParams(
                    productCode = productCode,
                    billingNumber = billingNumber,
                    denomId = denomId
                )
            ).collect(InquiryCollector(this@CashInViewModel))
        }
    }

}
