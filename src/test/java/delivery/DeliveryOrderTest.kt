package delivery

import android.Manifest
import android.content.Intent
import auth.AuthTestSupport
import devtools.AppScreen
import devtools.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * D1: a delivery order from the form (DeliveryActivity "delivery-form", as the PPOB menu starts it): item, sender and
 * recipient with places found by the location search (the stand-in's local place list), courier, confirm with PIN.
 * A recipient without a phone number is refused by the address page's own check first.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryOrderTest {
    @After fun tearDown() { stopKoin() }

    /** The address page: name, detail, phone, then a place found by the location search and confirmed on the map. */
    private fun address(screen: AppScreen, name: String, phone: String, place: String): AppScreen {
        screen.type("etName", name).type("etDetailAddress", "Pagar hijau")
        if (phone.isNotEmpty()) screen.type("etNoHandphone", phone)
        screen.click("area_input").idle(500)
        screen.type("search_location", place.take(5)).idle(2600)
        screen.clickText(place).idle(1000)
        return screen.click("action_confirm").idle(800)
    }

    @Test fun createADeliveryOrder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS)
        val screen = AuthTestSupport.home("tokomelati", "Melati#2024")
        screen.activity.startActivity(Intent().setClassName(screen.activity, "module.mila.feature.delivery.ui.DeliveryActivity")
            .putExtra("EXTRA_START_DESTINATION", "delivery-form"))
        screen.idle(1500)
        AuthTestSupport.tapField(screen, "et_type_goods")
        screen.clickText("Paket").idle(500)
        screen.type("et_description_goods", "Sepatu").type("et_weight_goods", "2").type("et_length_goods", "30")
            .type("et_width_goods", "20").type("et_height_goods", "10")
        screen.click("cl_detail_sender").idle(800)
        address(screen, "Melati", "081234567890", "Monumen Nasional").click("btnContinue").idle(800)
        println("OUTLINE-SENDER\n" + screen.outline())

        // The recipient's phone is left out: the page refuses it and stays.
        screen.click("cl_detail_receiver").idle(800)
        address(screen, "Budi", "", "Pasar Blok M").click("btnContinue").idle(800)
        println("OUTLINE-NOPHONE\n" + screen.outline())
        val notFilled = AuthTestSupport.text(id.branero.mila.R.string.mila_common_alert_msg_textfield_not_filled)
        assertTrue(screen.outline(), screen.texts().contains(notFilled) && screen.find("etNoHandphone").isShown)
        screen.type("etNoHandphone", "081298765432").click("btnContinue").idle(800)
        println("OUTLINE-FORM\n" + screen.outline())

        screen.click("navigation_stepper").idle(2000)
        println("OUTLINE-OPTIONS\n" + screen.outline())
        screen.clickText("Kilat Motor").idle(500)
        screen.click("btn_next").idle(2000)
        println("OUTLINE-CONFIRM\n" + screen.outline())
        screen.click("bt_next").idle(1500)
        screen.type("pin_area", "246810").idle(3000)
        println("OUTLINE-FINISH\n" + screen.outline())
        val order = AppTestSupport.startBackend().state().toString()
        println("STATE $order")
    }
}
