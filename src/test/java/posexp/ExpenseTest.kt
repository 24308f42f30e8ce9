package posexp

import app.expense3.ExpenseIntentFactory
import auth.AuthTestSupport
import devtools.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** E1: a new expense from the PPOB menu "Pengeluaran" (ExpenseActivity); an empty amount is refused first. */
@RunWith(RobolectricTestRunner::class)
class ExpenseTest {
    @After fun tearDown() { stopKoin() }

    @Test fun recordANewExpense() {
        // The PPOB menu's "Pengeluaran" opens the expense feature's launch intent (past its onboarding, which the runner shows).
        val screen = AuthTestSupport.home("tokomelati", "Melati#2024")
        screen.activity.startActivity(ExpenseIntentFactory().getLaunchIntent(screen.activity, null))
        screen.idle(1500)
        assertEquals("ExpenseActivity", screen.activity.javaClass.simpleName)
        screen.click("button_add").idle(1000)
        screen.type("edt_name", "GajiBudi").click("edt_category").idle(1500)
        AuthTestSupport.clickText(screen, "Gaji Karyawan").idle(500)
        screen.click("btn_create").idle(500)
        val notFilled = AuthTestSupport.text(id.branero.mila.R.string.mila_common_alert_msg_textfield_not_filled)
        assertTrue(screen.outline(), screen.texts().contains(notFilled))

        screen.type("edt_amount", "150000").click("btn_create").idle(500)
        AuthTestSupport.clickText(screen, AuthTestSupport.text(id.branero.mila.expense.R.string.mila_expense_bottomsheet_action_create)).idle(1500)
        assertTrue(screen.outline(), screen.find("btn_check").isShown)
        val expense = AppTestSupport.startBackend().state().transactions(5001).last()
        assertEquals("GajiBudi" to 150000L, expense.productName to expense.amount)
    }
}
