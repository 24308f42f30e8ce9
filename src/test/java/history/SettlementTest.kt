package history

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** R6: the settlement (revenue) list, as the account tab opens it, holds the money that came in. */
@RunWith(RobolectricTestRunner::class)
class SettlementTest {
    @After fun tearDown() { stopKoin() }

    @Test fun settlementListsIncomingPayments() {
        // As a person opens it: the account tab's revenue row, with frames drawn as the clock moves (as the start command does).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val account = home.HomeTestSupport.closeCoachmarks(home.HomeTestSupport.home("tokomelati", "Melati#2024").click("menu_account").idle(1500))
        val screen = HistoryTestSupport.closeTour(account.click("constraint_revenue").idle(2000))
        val texts = screen.texts()
        // Rows are named by receipt: QRIS and cash payments came in, the phone-credit sale did not.
        assertTrue(screen.outline(), texts.contains("QRS2601000001") && texts.contains("RCV2601000004"))
        assertFalse(screen.outline(), texts.contains("PLS2601000002"))
        // The header is the revenue (purchase) balance, not the deposit: the seed merchant has none.
        assertTrue(texts.contains("Rp0"))
        // a row opens its detail; back shows the list again
        assertTrue(screen.outline(), HistoryTestSupport.tap(screen, "QRS2601000001").idle(1500).texts().contains("Detail Pendapatan"))
        assertTrue(screen.outline(), screen.back().idle(1000).texts().contains("RCV2601000004"))
    }
}
