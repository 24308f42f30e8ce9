/*
 * Loads shipment options for an item and its sender and receiver addresses, then runs a delivery
 * inquiry, and publishes each result as LiveData. fetchShipmentModel collects the options flow,
 * posts the list and keeps the returned invoiceId in courierCode. inquiryDelivery later sends that
 * stored id, so it relies on an earlier successful fetch. Failures from either flow are reported
 * to CrashReporter when they carry an exception, and always pushed to eventChannel as
 * ResponseMetadata.
 */
package app.delivery

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.LoadingEventViewModel
import app.crash.CrashReporter
import app.delivery.usecase.InquiryDeliveryUseCase
import app.delivery.usecase.InquiryDeliveryUseCase.InquiryDeliveryParams
import app.delivery.usecase.RequestDeliveryOptionsUseCase
import app.delivery.usecase.RequestDeliveryOptionsUseCase.DeliveryOptionsParams
import app.livedata.ConsumableLiveData
import app.resources3.Result
import app.resources3.ResponseMetadata
import delivery.model.AddressDelivery
import delivery.model.ItemDelivery
import delivery.model.OptionsModel
import module.libraries.common.model.KeyValueData
import kotlinx.coroutines.launch

class DeliveryOptionsViewModel(
    private val requestDeliveryOptionsUseCase: RequestDeliveryOptionsUseCase,
    private val inquiryDeliveryUseCase: InquiryDeliveryUseCase
) : LoadingEventViewModel() {

    /**
     * Only callers set this, and reset clears it; nothing else in this class reads it.
     */
    var isBusy: Boolean = false

    private val _deliveryOptions = MutableLiveData<List<OptionsModel.ShipmentModel>>()
    val deliveryOptions: LiveData<List<OptionsModel.ShipmentModel>> get() = _deliveryOptions
    private val _inquiryResult = ConsumableLiveData<KeyValueData>()
    val inquiryResult: LiveData<KeyValueData> get() = _inquiryResult

    protected val inquiryLoading = MutableLiveData<Boolean>().apply { setValue(false) }
    /**
     * Each read of this getter builds a new mapped LiveData, so an observer should read it once.
     */
    val inquiryLoadingVisibility: LiveData<Int>
        get() = inquiryLoading.map(::toVisibility)

    // Returned with the delivery options and sent back with each inquiry.
    private var courierCode = ""
    /**
     * These three are public state that only reset changes here; inquiryDelivery uses its own
     * parameters and never writes them.
     */
    var deliveryType = ""
    var partnerCode = ""
    var shipmentNumber = "-"

    fun fetchShipmentModel(
        itemDelivery: ItemDelivery?,
        addressDeliveryReceiver: AddressDelivery?,
        addressDeliverySender: AddressDelivery?
    ) {
        this.scope.launch {
            requestDeliveryOptionsUseCase(
                DeliveryOptionsParams(
                    itemDelivery = itemDelivery,
                    addressDeliverySender = addressDeliverySender,
                    addressDeliveryReceiver = addressDeliveryReceiver
                )
            ).collect {
                // This is true only while the emission is Loading, so any Success or Failure
                // clears the shared loading flag.
                loadingState.setValue(it is Result.Loading)
                if (it is Result.Success) {
                    _deliveryOptions.setValue(it.result.options)
                    // Kept for inquiryDelivery, which sends it back as invoiceId.
                    courierCode = it.result.invoiceId
                } else if (it is Result.Failure) {
                    // When the failure has no exception, it is still shown through eventChannel,
                    // with a null message or data replaced by orEmpty.
                    it.exception?.let { it1 -> CrashReporter.instance.report(it1) }
                    eventChannel.setValue(ResponseMetadata(it.errorCode, it.message.orEmpty(), it.data.orEmpty()))
                }
            }
        }
    }

    /**
     * These parameters shadow the properties of the same name and are not stored in them.
     */
    fun inquiryDelivery(deliveryType: String, partnerCode: String) {
        scope.launch {
            inquiryDeliveryUseCase(
                InquiryDeliveryParams(
                    deliveryType = deliveryType,
                    invoiceId = courierCode,
                    partnerCode = partnerCode
                )
            ).collect {
                // This uses its own flag rather than loadingState, so the inquiry indicator is
                // separate from the options loading state.
                inquiryLoading.setValue(it is Result.Loading)
                if (it is Result.Success) {
                    _inquiryResult.setValue(it.result)
                } else if (it is Result.Failure) {
                    it.exception?.let { it1 -> CrashReporter.instance.report(it1) }
                    eventChannel.setValue(ResponseMetadata(it.errorCode, it.message.orEmpty(), it.data.orEmpty()))
                }
            }
        }
    }

    /**
     * courierCode and the LiveData values are kept, so a later inquiry still sends the last
     * fetched invoice id.
     */
    fun reset() {
        deliveryType = ""
        partnerCode = ""
        shipmentNumber = "-"
        isBusy = false
    }

    /**
     * For example, true gives VISIBLE and false gives GONE, so a hidden indicator takes no layout
     * space.
     */
    private fun toVisibility(loading: Boolean) = if (loading) View.VISIBLE else View.GONE
}
