package reset

import delivery.courier.CourierViewModel
import org.koin.java.KoinJavaComponent

/**
 * Forgets the courier chosen for an earlier order, so a new delivery order starts without one.
 */
fun resetDeliveryState() {
    KoinJavaComponent.get<CourierViewModel>(CourierViewModel::class.java).reset()
}
