/*
 * Runs delivery flows against the test backend. An order is created and paid through the app's
 * DeliveryGateway, a DELIVERY push is handed to the messaging service, and the notification's
 * intent opens the delivery page. The test then cancels from that page. It checks that the deposit
 * is refunded, that the history receipt opens, and that reopening shows the order cancelled with
 * no cancel button. A second test uses no screen: it builds HistoryDetailForm from JSON and checks
 * each collapsible section's footer.
 */
package delivery

import android.app.NotificationManager
import android.content.Context
import app.ui.keyvalue.SectionAddressItem
import app.ui.model.ListItem
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import delivery.information.HistoryDetailForm
import home.HomeTestSupport
import id.branero.mila.firebase.notification.MilaFirebaseMessagingService
import kotlinx.coroutines.runBlocking
import location.DeliveryGateway
import module.mila.domain.delivery.data.request.ConfirmDeliveryRequest
import module.mila.domain.delivery.data.request.DeliveryOptionsRequest
import module.mila.domain.delivery.data.request.InquiryDeliveryRequest
import module.libraries.common.model.KeyValueData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * D2: a DELIVERY push opens the order's delivery information (DeliveryActivity, "delivery-information"): its status and
 * the cancel action; cancelling changes the order in the stand-in, and the order then shows as cancelled, with no cancel.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryInformationTest {
    @After fun tearDown() { stopKoin() }

    @Test fun pushOpensTheOrderAndCancelCancelsIt() {
        val screen = HomeTestSupport.home("tokomelati", "Melati#2024")
        val user = HomeTestSupport.user("tokomelati")
        // The deposit is read before the order is made, so the refund on cancel can be compared
        // against it exactly.
        val deposit = HomeTestSupport.server.state().deposit(user.merchantId)
        val invoiceId = confirmedOrder()
        // Paying for the order debits the deposit, so it must now be lower.
        assertTrue(HomeTestSupport.server.state().deposit(user.merchantId) < deposit)

        // Firebase hands the push to the app's messaging service; its notification opens the order.
        val service = Robolectric.buildService(MilaFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("host@fcm.example").addData("notificationType", "DELIVERY")
                .addData("data", """{"invoiceID":"$invoiceId","title":"Pengiriman","body":"Kurir sedang dicari"}""").build()
        )
        val app = RuntimeEnvironment.getApplication()
        // The last notification posted is the push's; the last saved intent of its content intent
        // is what a tap would open.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.last()
        val target = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals("module.mila.feature.delivery.ui.DeliveryActivity", target.component!!.className)
        assertEquals("delivery-information", target.getStringExtra("EXTRA_START_DESTINATION"))

        // Opens the notification's intent in the same screen, as a tap on it would.
        screen.open(target).idle(2000)
        assertEquals("DeliveryActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Mencari Kurir", invoiceId)))
        screen.click("button_cancel_delivery").idle(500)
        screen.clickText(HomeTestSupport.text(id.branero.mila.delivery.R.string.mila_delivery_bottomsheet_action_cancelorder_confirm)).idle(2000)
        // Cancelling refunds the whole debit, so the deposit is back to its value from before the
        // order.
        assertEquals(deposit, HomeTestSupport.server.state().deposit(user.merchantId))
        // Opened from a push, a cancelled order goes on to its receipt in history.
        assertEquals("HistoryActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Gagal", "Dibatalkan")))

        // Opened again, the order shows as cancelled and can't be cancelled any more.
        screen.open(target).idle(2000)
        // After reopening, only the newest root window is read, and only its shown texts, because
        // older windows still hold earlier screens.
        val top = screen.roots().last()
        assertTrue(screen.outline(), (top as android.view.ViewGroup).let { texts(it) }.containsAll(listOf("Dibatalkan", invoiceId)))
        // The cancel button can still be in the layout, so the check is that it isn't shown rather
        // than that it is absent.
        assertFalse(screen.outline(), top.findViewById<android.view.View>(id.branero.mila.delivery.R.id.button_cancel_delivery).isShown)
    }

    /** Two collapsible sections with one icon row each: each expandable footer holds its own row only. */
    @Test fun eachCollapsibleSectionKeepsItsOwnRows() {
        // The same one-row section is used twice, so each footer must hold exactly one row; a
        // count of 2 would mean rows from one section had spilled into the other.
        val section = """{"type":"collapsible_header_section","label":"S","rows":[{"type":"with_icon","key":"k","value":"v","icon":""}]}"""
        val data = Gson().fromJson("""{"info":[$section,$section]}""", KeyValueData::class.java)
        val footers = HistoryDetailForm.Builder(data).build().getFooterItems()
        assertEquals(listOf(1, 1), footers.map { ((it as SectionAddressItem).cell as ListItem.Expandable).toGroupItem().items.size })
    }

    /**
     * Gathers the text of every shown TextView under a view, depth first; TextViews that aren't
     * shown add nothing.
     */
    private fun texts(v: android.view.View): List<String> =
        if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? android.widget.TextView)?.takeIf { it.isShown }?.text?.toString())

    /** An order made and paid through the app's delivery repository (Retrofit to the stand-in): options, inquiry, confirm. */
    private fun confirmedOrder(): String = runBlocking {
        // The gateway comes from the running Koin context, so this call only works after home()
        // has started the app.
        val gateway = GlobalContext.get().get<DeliveryGateway>()
        val options = gateway.requestDeliveryOptions(
            DeliveryOptionsRequest(
                DeliveryOptionsRequest.Item("PKG", 10, 20, "Kue kering", 2, 15),
                DeliveryOptionsRequest.Recipient("Jl. Merdeka 5, Bandung", "", DeliveryOptionsRequest.Recipient.Coordinates(-6.9147, 107.6098), "Rina", "081234567890"),
                DeliveryOptionsRequest.Sender("Jl. Asia Afrika 8, Bandung", "Toko Melati", DeliveryOptionsRequest.Sender.Coordinates(-6.9218, 107.6071), "Toko Melati", "081298765432")
            )
        )
        // Takes the first courier of the first option; the invoice id from the options call ties
        // the inquiry and the confirm to the same order.
        val courier = options.options.first().courier.first()
        gateway.inquiryDelivery(InquiryDeliveryRequest(courier.deliveryType, options.invoiceId, courier.partnerCode))
        // Confirming with the PIN pays for the order, and this is the step that debits the
        // deposit.
        gateway.confirmDelivery(ConfirmDeliveryRequest(options.invoiceId, "246810"))
        options.invoiceId
    }
}
