/*
 * Loads telco airtime and package denominations for a phone number and creates purchase inquiries,
 * turning each result from a use-case flow into LiveData updates for the screen. Each fetch sorts
 * the denominations by price, wraps them as list items and posts the product code, while failures
 * become ResponseMetadata errors. Private mutable holders are exposed only as read-only LiveData.
 * productType tracks which list mode is shown and starts at airtime.
 */
package telco

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.features.FeatureManager
import app.features.FeatureViewModel
import app.melsato.usecase.FetchDenomTelcoAirtimeUseCase
import app.melsato.usecase.FetchDenomTelcoPackageUseCase
import app.resources3.ResponseMetadata
import app.transaction.usecase.CreateInquiryUseCase
import app.transaction.usecase.PurchaseUseCase
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import module.libraries.common.model.KeyValueData
import ppob.telco.DenomItem

class TelcoViewModel(
    private val fetchTelcoAirtimeUseCase: FetchDenomTelcoAirtimeUseCase,
    private val fetchTelcoPackageUseCase: FetchDenomTelcoPackageUseCase,
    private val createInquiryUseCase: PurchaseUseCase,
    featureManager: FeatureManager
) : FeatureViewModel(featureManager) {

    /**
     * Each holds the price-sorted items from the last successful fetch of its kind; a failure
     * leaves the previous list in place.
     */
    val airtimeDenoms = MutableLiveData<List<DenomItem>>()
    val packageDenoms = MutableLiveData<List<DenomItem>>()

    val productType = MutableLiveData<ListModeProduct>()

    /**
     * Runs after productType is created, so it must stay below that field; it gives productType a
     * non-null starting value for the checks in selectAirtime and selectPackage.
     */
    init {
        productType.setValue(ListModeProduct.AIRTIME)
    }

    private var inquiryResult = MutableLiveData<KeyValueData>()
    private var airtimeInfo = MutableLiveData<String>()
    private var packageInfo = MutableLiveData<String>()
    /**
     * Read-only views of the private holders, so only this view model can post inquiry results and
     * product codes.
     */
    val inquiryResultData: LiveData<KeyValueData>
        get() = this.inquiryResult
    val airtimeInfoData: LiveData<String>
        get() = this.airtimeInfo
    val packageInfoData: LiveData<String>
        get() = this.packageInfo

    private val airtimeError = MutableLiveData<ResponseMetadata>()
    private val packageError = MutableLiveData<ResponseMetadata>()
    /**
     * Drives the inquiry spinner separately from the loadingState that both fetches share; it is
     * exposed as loadingVisibility3.
     */
    private val inquiryVisibility = MutableLiveData<Int>()
    val airtimeErrorData: LiveData<ResponseMetadata>
        get() = this.airtimeError
    val packageErrorData: LiveData<ResponseMetadata>
        get() = this.packageError
    val loadingVisibility3: LiveData<Int>
        get() = this.inquiryVisibility

    /**
     * Each call launches a new collection in scope, with the product code, billing number and
     * denomination id as inquiry params; a second call does not cancel the first.
     */
    fun createInquiry(productCode: String, billingNumber: String, denomId: Int) {
        scope.launch {
            createInquiryUseCase.invoke(
                CreateInquiryUseCase.CreateInquiryParams(productCode, billingNumber, denomId = denomId)
            ).collect { result ->

                inquiryVisibility.setValue(if (result is app.resources3.Result.Loading) View.VISIBLE else View.GONE)

                if (result is app.resources3.Result.Success) {
                    inquiryResult.setValue(result.result)
                } else if (result is app.resources3.Result.Failure) {
                    // Only failures that carry an exception are reported to Crashlytics, but the
                    // error is posted either way, with a null message or null data mapped to empty
                    // text.
                    val exceptionForCrash = result.exception
                    if (exceptionForCrash != null) {
                        Firebase.crashlytics.recordException(exceptionForCrash)
                    }

                    packageError.setValue(
                        ResponseMetadata(
                            status = result.errorCode,
                            message = result.message ?: "",
                            data = result.data ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * loadingState is true only while the latest result is Loading; fetchPackage writes the same
     * state, so overlapping fetches can flip it for each other.
     */
    fun fetchAirtime(phoneNumber: String) {
        scope.launch {
            fetchTelcoAirtimeUseCase.invokeAsFlow(FetchDenomTelcoAirtimeUseCase.Params(phoneNumber))
                .collect { result ->
                    loadingState.setValue((result is app.resources3.Result.Loading))
                    if (result is app.resources3.Result.Success) {
                        val airtimePackage = result.result
                        val denoms = airtimePackage.denom
                        // Stable ascending sort by price: prices 20000, 5000, 10000 become 5000,
                        // 10000, 20000, and equal prices keep the order in which they were
                        // received.
                        val transformedDenom = denoms.sortedWith { d1, d2 ->
                            compareValues(
                                d1.price,
                                d2.price
                            )
                        }
                            .map { DenomItem.AirtimeItem(it) }

                        airtimeDenoms.setValue(transformedDenom)
                        // The product code is updated only on success, together with the list.
                        airtimeInfo.setValue(airtimePackage.product.code)
                    } else if (result is app.resources3.Result.Failure) {
                        val exceptionForCrash = result.exception
                        // Unlike createInquiry, this path only prints the failure and does not
                        // send it to Crashlytics.
                        exceptionForCrash?.printStackTrace()

                        airtimeError.setValue(
                            ResponseMetadata(
                                status = result.errorCode,
                                message = result.message ?: "",
                                data = result.data ?: ""
                            )
                        )
                    }
                }
        }
    }

    /**
     * Follows the same flow as fetchAirtime, but wraps each denomination as a package item and
     * fills packageDenoms and packageInfo.
     */
    fun fetchPackage(phoneNumber: String) {
        scope.launch {
            fetchTelcoPackageUseCase.invokeAsFlow(FetchDenomTelcoPackageUseCase.Params(phoneNumber))
                .collect { result ->
                    loadingState.setValue((result is app.resources3.Result.Loading))
                    if (result is app.resources3.Result.Success) {
                        val airtimePackage = result.result
                        val denoms = airtimePackage.denom
                        val transformedDenom = denoms.sortedWith { d1, d2 ->
                            compareValues(
                                d1.price,
                                d2.price
                            )
                        }
                            .map { DenomItem.PackageItem(it) }
                        packageDenoms.setValue(transformedDenom)
                        packageInfo.setValue(airtimePackage.product.code)
                    } else if (result is app.resources3.Result.Failure) {
                        val exceptionForCrash = result.exception
                        exceptionForCrash?.printStackTrace()

                        airtimeError.setValue(
                            ResponseMetadata(
                                status = result.errorCode,
                                message = result.message ?: "",
                                data = result.data ?: ""
                            )
                        )
                    }
                }
        }
    }

    /**
     * LiveData notifies observers on every setValue, even for an equal value, so this check stops
     * repeated taps from re-emitting the current mode.
     */
    fun selectAirtime() {
        if (productType.value != ListModeProduct.AIRTIME) {
            productType.setValue(ListModeProduct.AIRTIME)
        }
    }

    /**
     * The same guard as selectAirtime, here for the package mode.
     */
    fun selectPackage() {
        if (productType.value != ListModeProduct.PACKAGE) {
            productType.setValue(ListModeProduct.PACKAGE)
        }
    }

    companion object {
        /**
         * Nested in the companion object, so the class body uses it unqualified while outside code
         * reaches it through TelcoViewModel.Companion.
         */
        enum class ListModeProduct {
            AIRTIME, PACKAGE
        }
    }
}
