/*
 * The test runs the whole other-payment flow on the QR tab, then reads the recorded income from
 * the backend state and checks that the history screen opened for that same invoice.
 */
package qr

import devtools.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Q3: other payment: source of funds, amount, reference number, POST receiver/income, then the new invoice's history detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OtherPaymentTest {
    @After fun tearDown() { stopKoin() }

    @Test fun transferWithReferenceIsRecordedAndOpensItsDetail() {
        val screen = QrTestSupport.home().click("menu_qr").idle(1500).click("cons_other_payment").idle(1500)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Tunai", "Kartu Debit/Kredit (EDC)", "Transfer Bank")))
        // The amount goes in through the calculator keys, one click per digit, after Transfer Bank
        // is picked as the source.
        QrTestSupport.typeAmount(screen.clickText("Transfer Bank").idle(1000), "50000").click("confirm_amount").idle(1000)
        // Here edt_amount takes the reference number, which the server stores as the customer
        // number.
        screen.click("btn_payment_received").idle(1000).type("edt_amount", "TRF-778899").click("btn_create_transaction").idle(2000)

        // The backend state holds the new income as the last transaction of merchant 5001.
        val income = AppTestSupport.startBackend().state().transactions(5001).last()
        assertEquals(listOf(50000L, "TRF-778899", "Pembayaran Transfer Bank"), listOf(income.amount, income.customerNumber, income.productName))
        assertEquals("module.feature.history.ui.HistoryActivity", screen.started.last())
        // The history screen is opened with the recorded invoice id, so the detail belongs to this
        // payment.
        assertEquals(income.invoiceID, screen.activity.intent.getStringExtra("EXTRA_RECEIPT_NUMBER_HISTORY"))
        val texts = screen.idle(1000).texts()
        assertEquals(screen.outline(), "Rp50.000", texts[texts.lastIndexOf("Nominal") + 1]) // the receipt's Nominal row
    }
}
