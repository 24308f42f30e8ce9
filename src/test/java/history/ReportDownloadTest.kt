package history

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** R4: download the history report (POST history/mobile/transaction/download, then the file through DownloadManager) and open it. */
@RunWith(RobolectricTestRunner::class)
class ReportDownloadTest {
    @After fun tearDown() { stopKoin() }

    @Test fun reportIsDownloaded() {
        val screen = HistoryTestSupport.open().click("bt_download_history").idle(500)
        // Today as both ends of the range, as the calendar opens on it.
        screen.click("edt_start_date").clickText("Pilih").click("edt_end_date").clickText("Pilih")
        screen.clickText("PDF").click("btn_download").idle(1500)
        screen.idle(1000)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Unduhan Berhasil", "Laporan riwayat berhasil diunduh.")))
        // Its button opens the file in a viewer through the app's FileProvider.
        screen.click("blocking_action_primary").idle(500)
        val view = screen.outgoing.single { it.action == Intent.ACTION_VIEW }
        assertEquals("content", view.data?.scheme)
        assertEquals("application/pdf", view.type)
    }
}
