/*
 * Drives an electricity purchase screen. It loads the "TokenPLN" denominations, tracks whether
 * prepaid or postpaid is selected, and sends an inquiry for a chosen product, billing number and
 * denomination. Each call runs in the inherited scope and collects a Result flow. Outcomes go into
 * private MutableLiveData fields, which the screen observes through read-only getters.
 * Denomination and inquiry failures go to separate error streams, so the screen can tell which
 * call failed.
 */
package op

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.features.FeatureManager
import app.features.FeatureViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import module.domain.ppob.domain.model.Denom
import module.libraries.common.model.KeyValueData
import app.melsato.usecase.FetchDenomByCodeUseCase
import app.resources3.ResponseMetadata
import app.resources3.Result
import app.transaction.usecase.CreateInquiryUseCase
import app.transaction.usecase.PurchaseUseCase

class ElectricityViewModel(
    private val fetchDenomByCodeUseCase: FetchDenomByCodeUseCase,
    private val createInquiryUseCase: PurchaseUseCase,
    featureManager: FeatureManager
) : FeatureViewModel(featureManager) {

    companion object {
        enum class PaymentType {
            PREPAID, POSTPAID
        }
    }

    /**
     * Set only on success, so it stays empty until the first successful load, and a failed reload
     * keeps the previous list.
     */
    private val denomsLiveData: MutableLiveData<List<Denom>> = MutableLiveData()
    val denoms: LiveData<List<Denom>>
        get() = denomsLiveData

    private val keyValueLiveData: MutableLiveData<KeyValueData> = MutableLiveData()
    val keyValue: LiveData<KeyValueData>
        get() = keyValueLiveData

    /**
     * Starts as PREPAID, so observers get a value as soon as they subscribe, before any switch
     * call.
     */
    private val paymentTypeLiveData: MutableLiveData<PaymentType> = MutableLiveData<PaymentType>().apply {
        value = PaymentType.PREPAID
    }
    val paymentType: MutableLiveData<PaymentType>
        get() = paymentTypeLiveData

    /**
     * Holds View visibility constants rather than a boolean, so the screen can apply the value
     * directly.
     */
    private val buttonVisibilityLiveData: MutableLiveData<Int> = MutableLiveData()
    val buttonVisibility: LiveData<Int>
        get() = buttonVisibilityLiveData

    private val denomErrorLiveData: MutableLiveData<ResponseMetadata> = MutableLiveData()
    val denomError: LiveData<ResponseMetadata>
        get() = denomErrorLiveData

    private val inquiryErrorLiveData: MutableLiveData<ResponseMetadata> = MutableLiveData()
    val inquiryError: LiveData<ResponseMetadata>
        get() = inquiryErrorLiveData

    /**
     * Loading turns the shared loading flag on. Any other result waits 500 ms before turning it
     * off. Because the delay suspends the collector, the list or error is also published only
     * after that pause.
     */
    fun fetchDenomByCode() {
        scope.launch {
            fetchDenomByCodeUseCase.invokeAsFlow(FetchDenomByCodeUseCase.Params("TokenPLN")).collect {
                when (it) {
                    is Result.Loading -> loadingState.value = true
                    else -> {
                        // Keep the loading indicator shown briefly before hiding it
                        delay(500)
                        loadingState.value = false
                    }
                }
                // Sorts ascending by price, for example prices 50000, 20000, 100000 are published
                // as 20000, 50000, 100000.
                when (it) {
                    is Result.Success -> denomsLiveData.value =
                        it.result.sortedWith { denom1: Denom, denom2: Denom ->
                            return@sortedWith compareValues(denom1.price, denom2.price)
                        }
                    is Result.Failure -> denomErrorLiveData.value = ResponseMetadata(
                        status = it.errorCode,
                        message = it.message ?: "",
                        data = it.data ?: ""
                    )
                    else -> {}
                }
            }
        }
    }

    fun switchToPostpaid() {
        // LiveData notifies observers on every assignment, even of an equal value, so the check
        // avoids a redundant update when postpaid is already selected.
        if (paymentType.value != PaymentType.POSTPAID) {
            paymentType.value = PaymentType.POSTPAID
        }
    }

    fun switchToPrepaid() {
        if (paymentType.value != PaymentType.PREPAID) {
            paymentType.value = PaymentType.PREPAID
        }
    }

    fun createInquiry(productCode: String, billingNumber: String, denomId: Int) {
        scope.launch {
            createInquiryUseCase(
                CreateInquiryUseCase.CreateInquiryParams(
                    productCode = productCode,
                    billingNumber = billingNumber,
                    denomId = denomId
                )
            ).collect {
                // The value is VISIBLE only while the inquiry is loading and GONE on success or
                // failure.
                buttonVisibilityLiveData.value = when (it) {
                    is Result.Loading -> View.VISIBLE
                    else -> View.GONE
                }
                when(it) {
                    is Result.Success -> keyValueLiveData.value = it.result
                    is Result.Failure -> {
                        // A failure is reported to Crashlytics only when it carries a throwable.
                        // The error metadata is published either way, with a null message or data
                        // replaced by an empty string.
                        it.exception?.let { throwable ->
                            Firebase.crashlytics.recordException(throwable)
                        }
                        inquiryErrorLiveData.value = ResponseMetadata(
                            status = it.errorCode,
                            message = it.message ?: "",
                            data = it.data ?: ""
                        )
                    }
                    else -> {}
                }
            }
        }
    }

}
