package qr

import android.content.Intent
import auth.AuthTestSupport
import com.google.gson.JsonArray
import devtools.AppTestSupport
import module.feature.paymerchant.ui.PayMerchantActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.State

/** Q4: pay a merchant by its code or from the recent list: lookup, amount and note, then the shared confirm with the PIN. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayMerchantTest {
    @After fun tearDown() { stopKoin() }

    @Test fun unknownCodeStaysThenRecentMerchantIsPaid() {
        AppTestSupport.startBackend().state().addTransaction(
            State.Transaction(5001, "MLA900", "INV900", 26, "MerchantPurchase", "Bayar Merchant", "RTM7702", 20000, 20000, "Completed", JsonArray())
        )
        val screen = QrTestSupport.open(PayMerchantActivity::class.java)
        screen.type("edt_mid", "ZZZ999").click("btn_next").idle(1500)
        assertTrue(screen.outline(), screen.roots().size > 2 && screen.find("edt_mid").isShown)

        screen.click("blocking_action_primary").clickText("Roti Manis Bakery").idle(1500)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Roti Manis Bakery", "Bayar ke RTM7702")))
        screen.type("field_input_amount", "15000").type("field_input_notes", "roti tawar").click("button_next").idle(1500)
        assertEquals("TransactionActivity", screen.activity.javaClass.simpleName)

        screen.click("btnConfirm").idle(1000).type("pin_area", "246810").idle(700)
        val trx = AppTestSupport.startBackend().state().transactions(5001).last()
        assertEquals(listOf(26, "RTM7702", 15000L, "Completed"), listOf(trx.transactionType, trx.customerNumber, trx.amount, trx.status))
        // The payer's receipt and history row: money out, no "Produk" section to add products to.
        screen.idle(3000)
        assertTrue(screen.outline(), screen.texts().contains("-Rp15.000") && !screen.texts().contains("Tambah Produk"))
        screen.click("bt_close").idle(1000).back().idle(500).back().idle(1000).click("menu_transaction").idle(2000)
        assertTrue(screen.outline(), screen.texts().contains("-Rp15.000"))
        // An amount past Int's range, within the field's ten digits, reaches the server as typed (its log shows it) and the confirm screen.
        AuthTestSupport.startBackend()
        screen.open(Intent(screen.activity, PayMerchantActivity::class.java)).idle(1500).type("edt_mid", "RTM7702").click("btn_next").idle(1500)
        screen.type("field_input_amount", "3000000000").click("button_next").idle(1500)
        assertEquals("3000000000", AuthTestSupport.lastCode("RTM7702 total"))
        assertTrue(screen.outline(), screen.texts().contains("Rp3.000.000.000"))
    }
}
