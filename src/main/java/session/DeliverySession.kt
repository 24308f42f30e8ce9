package session

import delivery.courier.CourierViewModel
import org.koin.java.KoinJavaComponent

/**
 * Ends the session of an earlier delivery order: the order state held outside the activity (the
 * shared courier state) is cleared.
 */
fun clearDeliverySession() {
    KoinJavaComponent.get<CourierViewModel>(CourierViewModel::class.java).reset()
}
