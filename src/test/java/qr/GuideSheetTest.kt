/*
 * One test opens the QR tab's guide, then the pay-merchant guide, and checks that both sheets show
 * the text the server serves.
 */
package qr

import android.content.Intent
import module.feature.paymerchant.ui.PayMerchantActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Q6: the guide sheets of the QR tab (active/content/terima) and of paying a merchant (active/content/bayar_v2). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuideSheetTest {
    @After fun tearDown() { stopKoin() }

    @Test fun receiveAndPayGuidesShowTheServerContent() {
        // bt_info_qr on the QR tab opens the receive guide sheet.
        val screen = QrTestSupport.home().click("menu_qr").idle(1500).click("bt_info_qr").idle(1000)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Cara Terima Pembayaran QRIS", "Tunjukkan QR")))

        // Back closes the sheet; the pay guide opens from the first toolbar action icon of
        // PayMerchantActivity.
        QrTestSupport.clickToolbarMenu(screen.back().open(Intent(screen.activity, PayMerchantActivity::class.java)).idle(1500))
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Cara Bayar ke Merchant", "Masukkan kode merchant")))
    }
}
