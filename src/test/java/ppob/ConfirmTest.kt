package ppob

import android.content.Intent
import app.transaction.usecase.CreateInquiryUseCase.CreateInquiryParams
import app.transaction.usecase.PurchaseUseCase
import auth.AuthTestSupport
import devtools.AppScreen
import devtools.AppTestSupport
import kotlinx.coroutines.runBlocking
import module.feature.transactions.ui.TransactionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.MilaServer

/**
 * P7: the confirmation (TransactionActivity, opened with an inquiry the app asked the backend for) shows the inquiry
 * rows and the deposit, asks for the PIN, debits the deposit and records the transaction; a total above the deposit
 * cannot be confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmTest {
    private lateinit var server: MilaServer

    @After fun tearDown() { stopKoin() }

    /** Logs tokomelati in, asks the inquiry through the app's own use case and opens the confirmation with it. */
    private fun confirmation(productCode: String, number: String, denomId: Int): AppScreen {
        server = AppTestSupport.startBackend()
        val screen = AuthTestSupport.login(AppScreen().launch().idle(2000), "tokomelati", "Melati#2024").idle(1500)
        app.transaction.di.loadModules()
        val inquiry = runBlocking {
            GlobalContext.get().get<PurchaseUseCase>().execute(CreateInquiryParams(productCode, number, null, denomId))
        }
        val app = RuntimeEnvironment.getApplication()
        return screen.open(Intent(app, TransactionActivity::class.java).putExtra("EXTRA_DATA_INQUIRY", inquiry)).idle(1500)
    }

    private fun deposit(): Long = server.state().deposit(server.state().user("tokomelati").merchantId)

    @Test fun confirmWithPinDebitsTheDeposit() {
        val screen = confirmation("TSELPULSA", "081234567890", 1012)
        assertEquals("TransactionActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("081234567890", "Rp500.000")))

        screen.click("btnConfirm").idle(1000)
        screen.type("pin_area", "246810").idle(700)
        // The end screen (EndTrxFragment) plays its animation, then opens the receipt in HistoryActivity.
        assertTrue(screen.outline(), screen.find("lotty_container").isShown)
        assertEquals(474_000L, deposit())
        val trx = server.state().transactions(server.state().user("tokomelati").merchantId).last()
        assertEquals("Completed", trx.status)
    }

    @Test fun totalAboveTheDepositCannotBeConfirmed() {
        val screen = confirmation("PascaPLN", "512345678902", 0)
        assertTrue(screen.outline(), screen.find("info_warning").isShown)
        assertFalse(screen.find("btnConfirm").isEnabled)
        assertEquals(500_000L, deposit())
    }
}
