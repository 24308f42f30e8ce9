/*
 * Opens the expense screen straight from its intent factory after login and checks that notes are
 * split between the Active and Done tabs. It then opens one note's detail and edits its amount,
 * after an empty amount is first refused. Finishing the note removes it from the list, and the
 * backend's transactions are read to confirm no entry with that name remains.
 */
package posexp

import app.expense3.ExpenseIntentFactory
import auth.AuthTestSupport
import devtools.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** E1: the expense list (Active/Done tabs), a note's detail, its amount changed (an empty amount is refused first), then finished (deleted). */
@RunWith(RobolectricTestRunner::class)
class ExpenseListTest {
    @After fun tearDown() { stopKoin() }

    @Test fun listDetailEditAndDelete() {
        val screen = AuthTestSupport.home("tokomelati", "Melati#2024")
        // Started from the home activity, so ExpenseActivity opens above home.
        screen.activity.startActivity(ExpenseIntentFactory().getLaunchIntent(screen.activity, null))
        screen.idle(2000)
        assertEquals("ExpenseActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Gaji Harian Budi", "Rp100.000")))
        // "Listrik Oktober" is listed only under Done, and the screen opens on Active.
        assertFalse(screen.texts().contains("Listrik Oktober"))
        AuthTestSupport.clickText(screen, AuthTestSupport.text(id.branero.mila.expense.R.string.mila_expense_home_tab_label_done)).idle(1500)
        assertTrue(screen.outline(), screen.texts().contains("Listrik Oktober"))
        // Back to Active so the next tap finds "Gaji Harian Budi".
        AuthTestSupport.clickText(screen, AuthTestSupport.text(id.branero.mila.expense.R.string.mila_expense_home_tab_label_active)).idle(1000)

        screen.clickText("Gaji Harian Budi").idle(1500)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Gaji Karyawan", "Gaji harian Budi saat tutup warung", "DAILY", "Detail Pengeluaran")))

        screen.click("button_edit").idle(1000)
        // The amount field is still empty here, so the tap must bring up the not-filled message.
        screen.click("btn_update_amount").idle(500)
        val notFilled = AuthTestSupport.text(id.branero.mila.R.string.mila_common_alert_msg_textfield_not_filled)
        assertTrue(screen.outline(), screen.texts().contains(notFilled))
        screen.type("edt_amount", "125000").click("btn_update_amount").idle(1500)
        // 125000 is shown grouped with a dot, as "Rp125.000".
        assertTrue(screen.outline(), screen.texts().contains("Rp125.000"))

        // The finish row is tapped (a touch on the row, as its template listens for).
        screen.clickText("Selesaikan Pengeluaran").idle(2000)
        // The finished note leaves the Active list.
        assertFalse(screen.outline(), screen.texts().contains("Gaji Harian Budi"))
        // The backend is checked as well, so the removal does not rest only on what the screen
        // shows.
        val history = AppTestSupport.startBackend().state().transactions(5001)
        assertTrue(history.none { it.productName == "Gaji Harian Budi" })
    }
}
