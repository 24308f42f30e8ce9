package inbox

import devtools.AppScreen
import auth.AuthTestSupport
import devtools.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** F1: FAQ home -> category -> question -> help centre -> complaint form (an empty complaint is refused, then sent). */
// The form does not scroll; with the tests' taller (LEGACY) text its Kirim button lies below an 800dp screen, where a
// finger can't tap it, so this screen is taller (the start command, with device text, shows the whole form on 800dp).
@Config(qualifiers = "+h1100dp")
@RunWith(RobolectricTestRunner::class)
class FaqTest {
    @After fun tearDown() = stopKoin()

    /** Opens a menu field's selection sheet (a tap on the field) and picks [item]. */
    private fun pick(screen: AppScreen, field: String, item: String) {
        AuthTestSupport.clickText(screen.click(field).idle(1000), item)
    }

    @Test fun browseThenComplain() {
        val screen = AuthTestSupport.home("tokomelati", "Melati#2024").click("menu_account").idle(1500).click("constraint_faq").idle(2000)
        assertEquals("FaqActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Akun", "Transaksi", "Kapan dana QRIS masuk?")))

        AuthTestSupport.clickText(screen, "Akun").idle(1000)
        AuthTestSupport.clickText(screen, "Bagaimana cara mengubah email?").idle(1500)
        assertTrue(screen.outline(), screen.texts().contains("Hubungi pusat bantuan untuk mengubah email."))
        screen.click("cl_need_more_help").idle(1000).click("cl_to_form").idle(1000)

        // Sending the empty form is refused on the device: every field says it must be filled.
        val required = AuthTestSupport.text(id.branero.mila.R.string.mila_common_alert_msg_textfield_not_filled)
        screen.click("button_send").idle(500)
        assertTrue(screen.outline(), screen.texts().count { it == required } >= 2)

        pick(screen, "et_category", "Akun")
        pick(screen, "et_subcategory", "Lupa PIN")
        screen.type("et_complaint_title", "PIN saya terkunci").type("et_detail_kendala", "Saya salah memasukkan PIN tiga kali.")
        screen.click("button_send").idle(1500)
        assertTrue(screen.outline(), screen.find("button_close").isShown)
    }
}
