package history

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** R4: the summary opened from the history list shows the last 90 days by group (GET history/mobile/aggregate). */
@RunWith(RobolectricTestRunner::class)
class HistorySummaryTest {
    @After fun tearDown() { stopKoin() }

    @Test fun summaryShowsTheGroupsOfTheLast90Days() {
        val screen = HistoryTestSupport.open().click("button_open_summary").idle(2000)
        assertEquals("SummaryActivity", screen.activity.javaClass.simpleName)
        val texts = screen.texts()
        assertTrue(screen.outline(), texts.contains("Pembayaran") && texts.contains("Penjualan Produk Digital"))
    }
}
