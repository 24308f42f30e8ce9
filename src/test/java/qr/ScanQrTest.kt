package qr

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import devtools.AppScreen
import devtools.AppTestSupport
import java.io.File
import module.feature.paymerchant.ui.PayMerchantActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import server.QrArea

/** Q5: pay a merchant by scanning its QR from a gallery image (decoded for real with ZXing). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanQrTest {
    @After fun tearDown() { stopKoin() }

    /** A PNG in the app's cache holding [text] as a QR code, or a blank picture when [text] is null. */
    private fun picture(name: String, text: String?): File {
        val bmp = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (text != null) {
            val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
            for (y in 0 until 400) for (x in 0 until 400) if (m[x, y]) bmp.setPixel(x, y, Color.BLACK)
        }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The scanner's "upload image" menu, then the gallery answers with [picture]. */
    private fun pick(screen: AppScreen, picture: File): AppScreen = screen.pick(picture).click("action_upload_image").idle(2000)

    @Test fun blankPictureKeepsTheScannerThenAMerchantQrOpensItsAmount() {
        val screen = QrTestSupport.open(PayMerchantActivity::class.java).click("scanner_field").idle(1500)
        pick(screen, picture("blank.png", null))
        assertTrue(screen.outline(), screen.find("scanner_preview").isShown)

        val payload = QrArea.Qris.build(QrArea.merchantByCode(AppTestSupport.startBackend().state(), "KPG7701"), 15000, "S77")
        pick(screen.back().click("scanner_field").idle(1500), picture("kopi.png", payload))
        assertTrue(screen.outline(), screen.texts().contains("Kopi Pagi") && screen.texts().any { "15.000" in it })
    }
}
