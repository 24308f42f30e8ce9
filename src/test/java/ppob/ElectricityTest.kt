/*
 * Each test logs in through PpobTestSupport.open and starts PpobActivity with extras that choose
 * the electricity screen, its title and the PLN menu type, then drives it by typing ids and
 * tapping texts. A refusal is read from a string resource or the server's error text, and a
 * success shows as TransactionActivity on top with the inquiry's rows.
 */
package ppob

import id.branero.mila.R
import module.feature.ppob.ui.PpobActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** P3: a prepaid token for a meter number and a postpaid bill for a customer number go to the confirmation; an empty or unknown number is refused. */
@RunWith(RobolectricTestRunner::class)
class ElectricityTest {
    @After fun tearDown() { stopKoin() }

    @Test fun prepaidTokenForAMeter() {
        val screen = PpobTestSupport.open(PpobActivity::class.java, "EXTRA_NAVIGATE_PPOB" to "ELECTRICITY", "EXTRA_TITLE_PAGE" to "Listrik PLN", "EXTRA_MENU_TYPE" to "PLN")
        assertTrue(screen.outline(), screen.texts().contains("Token 50.000"))
        PpobTestSupport.tap(screen, "Token 50.000")
        assertEquals("PpobActivity", screen.activity.javaClass.simpleName)
        // A tap while the customer field is still empty stays on PpobActivity and shows the
        // empty-id error, so no inquiry is sent.
        assertTrue(screen.outline(), screen.texts().contains(PpobTestSupport.text(R.string.error_empty_id_customer)))

        // An unknown meter: the server's "033" is the error table's "customer not found".
        screen.type("edittext_id_customer", "14234567890")
        PpobTestSupport.tap(screen, "Token 50.000")
        assertTrue(screen.outline(), screen.texts().contains("Pelanggan Tidak Ditemukan"))
        // The refusal comes as a blocking dialog; its primary action closes it so the field can
        // take the next number.
        screen.click("blocking_action_primary").idle(500)

        // With a meter the server knows, the same denomination tap runs the inquiry and opens the
        // confirmation.
        screen.type("edittext_id_customer", "14123456789")
        PpobTestSupport.tap(screen, "Token 50.000")
        assertEquals("TransactionActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Token Listrik", "BUDI SANTOSO / R1 900VA")))
    }

    @Test fun postpaidBill() {
        val screen = PpobTestSupport.open(PpobActivity::class.java, "EXTRA_NAVIGATE_PPOB" to "ELECTRICITY", "EXTRA_TITLE_PAGE" to "Listrik PLN", "EXTRA_MENU_TYPE" to "PLN")
        PpobTestSupport.tap(screen, "Tagihan Listrik")
        // The postpaid form has no denomination to tap, so button_next sends the inquiry for the
        // typed customer number.
        screen.type("edittext_id_customer", "512345678901").click("button_next").idle(1500)
        assertEquals("TransactionActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("AGUS PRATAMA", "Tagihan MEI 2024")))
    }
}
