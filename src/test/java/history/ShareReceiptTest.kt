package history

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** R5: share from the detail opens the shareable receipt (GET history/detail/{rn}/share). */
@RunWith(RobolectricTestRunner::class)
class ShareReceiptTest {
    @After fun tearDown() { stopKoin() }

    @Test fun shareOpensTheShareableReceipt() {
        val screen = HistoryTestSupport.detail("PLN2601000003").click("bt_share").idle(2000)
        assertTrue(screen.outline(), screen.texts().contains("Bagikan Struk"))
        assertTrue(screen.outline(), screen.texts().any { it.contains("14123450003") })
    }
}
