/*
 * Opens CashInActivity with its extras and taps the same denomination three times with different
 * phone numbers: too short, unregistered, then registered. The first two keep the screen and show
 * an error. The third moves on to TransactionActivity, which shows the title, the number and the
 * holder's name.
 */
package ppob

import id.branero.mila.R
import module.feature.transfer.ui.cashin.CashInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** P6: cash-in to a registered phone number with a denomination goes to the confirmation; a short or unregistered number is refused. */
@RunWith(RobolectricTestRunner::class)
class CashInTest {
    @After fun tearDown() { stopKoin() }

    @Test fun cashInToAPhoneNumber() {
        val screen = PpobTestSupport.open(CashInActivity::class.java, "EXTRA_NAVIGATE_TO" to 101, "EXTRA_TITLE_PAGE" to "Setor Tunai", "EXTRA_MENU_TYPE" to "CashIn")
        assertEquals("CashInActivity", screen.activity.javaClass.simpleName)
        screen.type("edittext_phone", "0812")
        // "0812" has four digits, so the tap stays on CashInActivity and the short-number message,
        // formatted with 9, is shown.
        PpobTestSupport.tap(screen, "Setor 50.000")
        assertEquals("CashInActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.outline(), screen.texts().contains(PpobTestSupport.text(R.string.error_short_phone_number, 9)))

        screen.type("edittext_phone", "081311112222")
        PpobTestSupport.tap(screen, "Setor 50.000")
        // A well-formed number that the backend does not know gets the customer-not-found message.
        assertTrue(screen.outline(), screen.texts().contains(PpobTestSupport.text(R.string.error_customer_not_found)))

        screen.type("edittext_phone", "081298765432")
        PpobTestSupport.tap(screen, "Setor 50.000")
        assertEquals("TransactionActivity", screen.activity.javaClass.simpleName)
        // The confirmation shows the page title passed in the extras, the typed number and the
        // name the backend holds for it.
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Setor Tunai", "081298765432", "RINA MARLINA")))
    }
}
