package history

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** R5: change the amount on a receipt (GET history/get/fee, POST history/add/share), then its shareable receipt. */
@RunWith(RobolectricTestRunner::class)
class ChangeAmountTest {
    @After fun tearDown() { stopKoin() }

    @Test fun changedAmountShowsOnTheSharedReceipt() {
        // A pulsa receipt has no admin fee, so its sale price is changed, up to 20% of Rp21.500 (the stand-in's maxAmount).
        val screen = HistoryTestSupport.detail("PLS2601000002").click("bt_change_fee").idle(1500)
        // back shows the receipt again
        screen.back().click("bt_change_fee").idle(1500)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Harga Jual", "Maksimal 20% dari harga", "Rp21.500")))
        screen.type("edt_amount", "2000").click("btn_update_amount").click("primary_action_validation").idle(2000)
        val texts = screen.texts()
        assertTrue(screen.outline(), texts.contains("Bagikan Struk"))
        assertTrue(screen.outline(), texts.containsAll(listOf("Tambahan Nominal", "Rp2.000", "Rp23.500")))
    }
}
