package history

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** R5: share from the detail opens the shareable receipt (GET history/detail/{rn}/share); its PDF is downloaded and shared. */
@RunWith(RobolectricTestRunner::class)
class ShareReceiptTest {
    @After fun tearDown() { stopKoin() }

    @Test fun shareOpensTheShareableReceipt() {
        val screen = HistoryTestSupport.detail("PLN2601000003").click("bt_share").idle(2000)
        assertTrue(screen.outline(), screen.texts().contains("Bagikan Struk"))
        assertTrue(screen.outline(), screen.texts().any { it.contains("14123450003") })
        // Download writes the receipt's PDF and says where; share sends it as a PDF stream.
        screen.click("ic_download")
        repeat(25) { if (screen.texts().none { it.startsWith("Berhasil diunduh ke") }) screen.idle(200) }
        assertTrue(screen.outline(), screen.texts().any { it.startsWith("Berhasil diunduh ke") && it.endsWith(".pdf") })
        // The snackbar closes after 3 s of the looper's clock, which runs slower than the wall's under load (it covers the page until then).
        repeat(40) { if (screen.texts().any { it.startsWith("Berhasil diunduh ke") }) screen.idle(250) }
        screen.click("ic_share")
        repeat(25) { if (screen.outgoing.none { it.action == Intent.ACTION_SEND }) screen.idle(200) }
        val share = screen.outgoing.single { it.action == Intent.ACTION_SEND }
        assertEquals("application/pdf", share.type)
        assertEquals("content", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.scheme)
    }
}
