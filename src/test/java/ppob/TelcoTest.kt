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

/** P2: the number's prefix picks the operator, its denominations and data packages load, a tap runs the inquiry and opens the confirmation. */
@RunWith(RobolectricTestRunner::class)
class TelcoTest {
    @After fun tearDown() { stopKoin() }

    @Test fun buyPhoneCredit() {
        val screen = PpobTestSupport.open(PpobActivity::class.java, "EXTRA_NAVIGATE_PPOB" to "TELCO")
        // The operator's list loads as soon as its prefix is typed, then again for the whole number.
        screen.type("edittext_phone", "0812").idle(1500)
        assertTrue(screen.outline(), screen.texts().contains("Pulsa 10.000"))
        screen.type("edittext_phone", "081234567890").idle(1500)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Pulsa 10.000", "Pulsa 25.000")))

        // The second tab lists the operator's data packages.
        PpobTestSupport.tap(screen, "Paket Data").idle(1500)
        PpobTestSupport.tap(screen, "Data 5 GB 30 hari").idle(1500)
        assertEquals("TransactionActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Data Telkomsel", "081234567890", "Data 5 GB 30 hari")))
    }

    @Test fun unknownPrefixIsRefusedAndLoadsNothing() {
        val screen = PpobTestSupport.open(PpobActivity::class.java, "EXTRA_NAVIGATE_PPOB" to "TELCO")
        screen.type("edittext_phone", "080012345678").idle(1500)
        assertTrue(screen.outline(), screen.texts().contains(PpobTestSupport.text(R.string.msg_invalid_phone)))
        assertTrue(screen.outline(), !screen.texts().contains("Pulsa 10.000"))
    }
}
