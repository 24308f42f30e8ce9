package delivery

import android.content.Intent
import auth.AuthTestSupport
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * D1: a delivery order from the form (DeliveryActivity "delivery-form", as the PPOB menu starts it): item details with
 * the stand-in's categories, sender and recipient whose places come from the location search (the Places stand-in's
 * local list) confirmed on the map screen, courier, confirm with PIN. A sender without a phone number is refused by the
 * address page's own check first.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryOrderTest {
    @After fun tearDown() { stopKoin() }

    @Test fun createADeliveryOrder() {
        val screen = AuthTestSupport.home("tokomelati", "Melati#2024")
        val state = AuthTestSupport.startBackend().state()
        val merchant = state.user("tokomelati").merchantId
        val deposit = state.deposit(merchant)
        screen.activity.startActivity(Intent().setClassName(screen.activity, "module.mila.feature.delivery.ui.DeliveryActivity")
            .putExtra("EXTRA_START_DESTINATION", "delivery-form"))
        screen.idle(1500)
        screen.click("et_type_goods").idle(1500)
        screen.clickText("Paket").idle(500)
        screen.type("et_description_goods", "Sepatu").type("et_weight_goods", "2").type("et_length_goods", "30")
            .type("et_width_goods", "20").type("et_height_goods", "10")

        screen.click("cl_detail_sender").idle(800)
        screen.type("etName", "Melati").type("etDetailAddress", "Pagar hijau")
        screen.click("area_input").idle(500)
        screen.type("search_location", "Monum").idle(2600)
        screen.clickText("Monumen Nasional").idle(1000)
        screen.click("action_confirm").idle(800)
        assertTrue(screen.outline(), screen.texts().contains("Monumen Nasional"))

        // No phone number: the page refuses it and stays.
        screen.click("btnContinue").idle(800)
        val notFilled = AuthTestSupport.text(id.branero.mila.R.string.mila_common_alert_msg_textfield_not_filled)
        assertTrue(screen.outline(), screen.texts().contains(notFilled) && screen.find("etNoHandphone").isShown)

        screen.type("etNoHandphone", "081234567890").click("btnContinue").idle(800)
        screen.click("cl_detail_receiver").idle(800)
        screen.type("etName", "Budi").type("etDetailAddress", "Rumah biru").type("etNoHandphone", "081298765432")
        screen.click("area_input").idle(500)
        screen.type("search_location", "Pasar").idle(2600)
        screen.clickText("Pasar Blok M").idle(1000)
        screen.click("action_confirm").idle(800)
        screen.click("btnContinue").idle(800)
        screen.click("navigation_stepper").idle(2000)
        screen.clickText("Kilat Motor").idle(500)
        screen.click("btn_next").idle(2000)
        screen.click("bt_next").idle(1500)
        screen.type("pin_area", "246810").idle(3000)
        // The order is confirmed in the stand-in (paid from the deposit) and its receipt opens.
        assertTrue(screen.outline(), AuthTestSupport.opened(screen, "HistoryActivity") && state.deposit(merchant) < deposit)
    }
}
