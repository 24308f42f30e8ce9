package app.delivery

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.c0_2
import androidx.lifecycle.t0_2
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
import ve.h_2

class DeliveryOptionsViewModel(
    private val requestDeliveryOptionsUseCase: RequestDeliveryOptionsUseCase,
    private val inquiryDeliveryUseCase: InquiryDeliveryUseCase
) : LoadingEventViewModel() {

    var isBusy: Boolean = false

    private val _deliveryOptions = c0_2<List<OptionsModel.ShipmentModel>>()
    val deliveryOptions: LiveData<List<OptionsModel.ShipmentModel>> get() = _deliveryOptions
    private val _inquiryResult = ConsumableLiveData<KeyValueData>()
    val inquiryResult: LiveData<KeyValueData> get() = _inquiryResult

    /**
     * Starts false, so the inquiry loading view begins GONE.
     */
    protected val inquiryLoading = c0_2<Boolean>().apply { n(false) }
    val inquiryLoadingVisibility: LiveData<Int>
        get() = t0_2.a(inquiryLoading, ::toVisibility)

    // Returned with the delivery options and sent back with each inquiry.
    private var courierCode = ""
    var deliveryType = ""
    var partnerCode = ""
    var shipmentNumber = "-"

    fun getShipmentModelApi(
        itemDelivery: ItemDelivery,
        addressDeliveryReceiver: AddressDelivery,
        addressDeliverySender: AddressDelivery
    ) {
        h_2.d(this.scope) {
            requestDeliveryOptionsUseCase(
                DeliveryOptionsParams(
                    itemDelivery = itemDelivery,
                    sender = addressDeliverySender,
                    recipient = addressDeliveryReceiver
                )
            ).collect {
                // The loading flag is true only while a Loading result is current, so any Success
                // or Failure emission clears it.
                loadingState.n(it is Result.Loading)
                if (it is Result.Success) {
                    _deliveryOptions.n(it.result.options)
                    // This invoiceId is kept so that inquiryDelivery can send it back. Until a
                    // Success arrives, the initial value is sent.
                    courierCode = it.result.invoiceId
                } else if (it is Result.Failure) {
                    // The exception is logged only when present. Every failure still goes to
                    // eventChannel, with a null message or data sent as empty.
                    it.exception?.let { it1 -> CrashReporter.instance.logException(it1) }
                    eventChannel.n(ResponseMetadata(it.errorCode, it.message.orEmpty(), it.data.orEmpty()))
                }
            }
        }
    }

    /**
     * These parameters shadow the same-named properties, which this call leaves unchanged.
     */
    fun inquiryDelivery(deliveryType: String, partnerCode: String) {
        h_2.d(scope) {
            inquiryDeliveryUseCase(
                InquiryDeliveryParams(
                    deliveryType = deliveryType,
                    invoiceId = courierCode,
                    partnerCode = partnerCode
                )
            ).collect {
                inquiryLoading.n(it is Result.Loading)
                if (it is Result.Success) {
                    _inquiryResult.n(it.result)
                } else if (it is Result.Failure) {
                    it.exception?.let { it1 -> CrashReporter.instance.logException(it1) }
                    eventChannel.n(ResponseMetadata(it.errorCode, it.message.orEmpty(), it.data.orEmpty()))
                }
            }
        }
    }

    /**
     * courierCode is not cleared here, so later inquiries keep the last invoiceId.
     */
    fun reset() {
        deliveryType = ""
        partnerCode = ""
        shipmentNumber = "-"
        isBusy = false
    }

    private fun toVisibility(loading: Boolean) = if (loading) View.VISIBLE else View.GONE
}
