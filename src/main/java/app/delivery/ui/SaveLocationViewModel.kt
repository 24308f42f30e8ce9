/*
 * Extends the loading view model with success and failure events that carry a LocationResult. It
 * also has mutable fields for two addresses, a delivery form and a selected key-value entry.
 */
package app.delivery.ui

import androidx.lifecycle.LiveData
import app.base.LoadingEventViewModel
import app.delivery.usecase.SaveLocationUseCase
import app.livedata.ConsumableLiveData
import location.model.LocationResult
import delivery.model.AddressDelivery
import delivery.model.ItemDelivery
import module.libraries.common.model.KeyValueData

class SaveLocationViewModel(private val saveLocationUseCase: SaveLocationUseCase) :
	LoadingEventViewModel() {
	/**
	 * The writable event streams stay private, and observers get them only as read-only LiveData
	 * through the getters.
	 */
	private val _successEvent = ConsumableLiveData<LocationResult>()
	val successEvent: LiveData<LocationResult> get() = _successEvent
	private val _failureEvent = ConsumableLiveData<LocationResult>()
	val failureEvent: LiveData<LocationResult> get() = _failureEvent

	/**
	 * All four fields start as null and are set from outside the class.
	 */
	var primaryAddress: AddressDelivery? = null
	var secondaryAddress: AddressDelivery? = null
	var deliveryForm: ItemDelivery? = null
	var selectedKeyValue: KeyValueData? = null
}
