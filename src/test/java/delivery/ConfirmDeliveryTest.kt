package delivery

import android.content.Intent
import app.delivery.ui.SaveLocationViewModel
import home.HomeTestSupport
import kotlinx.coroutines.runBlocking
import location.DeliveryGateway
import module.mila.domain.delivery.data.request.DeliveryOptionsRequest
import module.mila.domain.delivery.data.request.InquiryDeliveryRequest
import module.mila.feature.delivery.ui.DeliveryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * D1's last steps: the confirmation page shows the deposit and the order's total; the PIN confirms the order
 * (POST delivery/confirm), the deposit is debited and the order's receipt opens in history.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmDeliveryTest {
    @After fun tearDown() { stopKoin() }

    @Test fun pinConfirmsTheOrderAndOpensItsReceipt() {
        val screen = HomeTestSupport.home("tokomelati", "Melati#2024")
        val user = HomeTestSupport.user("tokomelati")
        val deposit = HomeTestSupport.server.state().deposit(user.merchantId)
        // The PPOB tab's "Kirim Barang" menu (after its onboarding sheet) resolves the delivery feature and opens the form.
        // While the onboarding shows, frames run only as the clock moves (its pages cycle on an endless animation).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        auth.AuthTestSupport.clickWhenShown(screen, "Kirim Barang").idle(1000)
        screen.clickText(HomeTestSupport.text(id.branero.mila.R.string.mila_delivery_onboarding_action)).idle(1000)
        org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        assertTrue(screen.started.toString(), screen.started.contains("module.mila.feature.delivery.ui.DeliveryActivity"))

        // The stepper's courier page leaves the inquiry in the activity's SaveLocationViewModel and goes on to the
        // confirmation (here the activity is opened on a page without the stepper, which is D1's part).
        screen.open(Intent(RuntimeEnvironment.getApplication(), DeliveryActivity::class.java)
            .putExtra("EXTRA_START_DESTINATION", "delivery-information")).idle(1500)
        val activity = screen.activity as DeliveryActivity
        val inquiry = inquiry()
        activity.getViewModel<SaveLocationViewModel>().selectedKeyValue = inquiry
        activity.getNavController()!!.navigate(id.branero.mila.delivery.R.id.confirmationDeliveryFragment)
        screen.idle(2000)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Rp500.000", "Rp13.500")))

        screen.click("bt_next").idle(1000)
        HomeTestSupport.pin(screen, "246810").idle(2500)
        assertEquals(deposit - 13500, HomeTestSupport.server.state().deposit(user.merchantId))
        assertEquals("HistoryActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Mencari Kurir", inquiry.trxData.invoiceID)))
    }

    /** Options and inquiry for an order, through the app's delivery repository (Retrofit to the stand-in). */
    private fun inquiry() = runBlocking {
        val gateway = GlobalContext.get().get<DeliveryGateway>()
        val options = gateway.requestDeliveryOptions(
            DeliveryOptionsRequest(
                DeliveryOptionsRequest.Item("PKG", 10, 20, "Kue kering", 2, 15),
                DeliveryOptionsRequest.Recipient("Jl. Merdeka 5, Bandung", "", DeliveryOptionsRequest.Recipient.Coordinates(-6.9147, 107.6098), "Rina", "081234567890"),
                DeliveryOptionsRequest.Sender("Jl. Asia Afrika 8, Bandung", "", DeliveryOptionsRequest.Sender.Coordinates(-6.9218, 107.6071), "Toko Melati", "081298765432")
            )
        )
        val courier = options.options.first().courier.first()
        gateway.inquiryDelivery(InquiryDeliveryRequest(courier.deliveryType, options.invoiceId, courier.partnerCode))
    }
}
