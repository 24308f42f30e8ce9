package qr

import android.graphics.BitmapFactory
import android.os.Environment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Q2: export lists the image and PDF the server serves; a tap downloads it into the download folder. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrExportTest {
    @After fun tearDown() { stopKoin() }

    @Test fun exportDownloadsTheQrImageAndPdf() {
        val screen = QrTestSupport.home().click("menu_qr").idle(1500)
        val shown = QrTestSupport.decode(screen.find("image_qrcode"))
        screen.click("bt_export_qr").idle(1500)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Gambar QR (PNG)", "Dokumen QR (PDF)")))

        screen.clickText("Gambar QR (PNG)").idle(1500)
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertEquals(shown, QrTestSupport.decode(File(downloads, "QR-Statis-MLT5001.png").inputStream().use { BitmapFactory.decodeStream(it) }))
        assertTrue(screen.outline(), screen.texts().contains("Buka"))

        // The "Buka" snackbar closes itself after 3 s; a tap while it shows only closes it.
        screen.idle(3000).click("bt_export_qr").idle(1500).clickText("Dokumen QR (PDF)").idle(1500)
        assertTrue(File(downloads, "QR-Statis-MLT5001.pdf").readText(Charsets.ISO_8859_1).startsWith("%PDF-1.4"))
    }
}
