/*
 * The test reads the drawn QR back with ZXing before and after an amount is set and compares the
 * payloads, so it checks the encoded text and not only the picture.
 */
package qr

import home.HomeTestSupport
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Q1: the QR tab draws the merchant's static QRIS with name and NMID; an amount from the calculator sheet gives a dynamic QR. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrTabTest {
    @After fun tearDown() { stopKoin() }

    @Test fun staticQrThenAmountGivesDynamicQr() {
        val screen = QrTestSupport.home().click("menu_qr").idle(1500)
        val static = QrTestSupport.decode(screen.find("image_qrcode"))
        // The payload must carry the merchant's NMID, which also shows as text under the QR.
        assertTrue(static, static.startsWith("000201010211") && "ID1024000005001" in static)
        assertTrue(screen.outline(), screen.texts().contains("NMID: ID1024000005001"))

        // Coachmarks cover the tab at first and are closed before the amount button can be tapped.
        HomeTestSupport.closeCoachmarks(screen).click("button_set_amount")
        assertFalse("no amount yet: confirm is off", screen.find("confirm_amount").isEnabled)
        QrTestSupport.typeAmount(screen, "25000").click("confirm_amount").idle(1500)
        val dynamic = QrTestSupport.decode(screen.find("image_qrcode"))
        // A dynamic QR carries the amount as tag 54, length 05, value 25000, the digits typed on
        // the calculator.
        assertTrue(dynamic, dynamic.startsWith("000201010212") && "540525000" in dynamic)
    }
}
