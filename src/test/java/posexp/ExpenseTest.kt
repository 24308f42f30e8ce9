package posexp

import auth.AuthTestSupport
import devtools.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** E1: a new expense from the PPOB menu "Pengeluaran" (ExpenseActivity); an empty amount is refused first; its receipt changes the amount and deletes it. */
@RunWith(RobolectricTestRunner::class)
class ExpenseTest {
    @After fun tearDown() { stopKoin() }

    @Test fun recordANewExpense() {
        val screen = AuthTestSupport.home("tokomelati", "Melati#2024")
        // While the onboarding shows, frames run only as the clock moves (its pages cycle on an endless animation); not before
        // login: a screen that opens in the last step of a wait is not laid out yet, and the tap on its button lands nowhere.
        ShadowChoreographer.setPaused(true)
        AuthTestSupport.clickWhenShown(screen, "Pengeluaran").idle(1500)
        // A rotation or a process restore builds the onboarding page again as the system does, by its no-argument constructor.
        androidx.fragment.app.FragmentFactory().instantiate(javaClass.classLoader!!, app.res.OnboardingFragment::class.java.name)
        screen.clickText("Mulai").idle(1500)
        ShadowChoreographer.setPaused(false)
        assertEquals("ExpenseActivity", screen.activity.javaClass.simpleName)
        screen.click("button_add").idle(1000)
        screen.type("edt_name", "GajiBudi").click("edt_category").idle(1500)
        AuthTestSupport.clickText(screen, "Gaji Karyawan").idle(500)
        screen.click("btn_create").idle(500)
        val notFilled = AuthTestSupport.text(id.branero.mila.R.string.mila_common_alert_msg_textfield_not_filled)
        assertTrue(screen.outline(), screen.texts().contains(notFilled))

        // The confirm sheet shows 500 ms (main-looper time) after the tap (BottomSheetDialogs.showBottomSheet); idle moves that
        // clock 20 ms per step of at least 20 ms of wall time, so a 500 ms wait can fall short on a loaded machine.
        screen.type("edt_amount", "150000").click("btn_create").idle(1500)
        AuthTestSupport.clickText(screen, AuthTestSupport.text(id.branero.mila.expense.R.string.mila_expense_bottomsheet_action_create)).idle(1500)
        assertTrue(screen.outline(), screen.find("btn_check").isShown)
        val expense = AppTestSupport.startBackend().state().transactions(5001).last()
        assertEquals("GajiBudi" to 150000L, expense.productName to expense.amount)
        // "Lihat Riwayat" closes it, and home shows its history tab.
        screen.click("btn_check").idle(1500)
        assertEquals(screen.outline(), "Riwayat", (screen.find("navigation_bar_item_large_label_view") as android.widget.TextView).text.toString())

        // Its receipt, opened from that list: the amount is changed, then the expense is deleted and leaves the list.
        val receipt = history.HistoryTestSupport.closeTour(screen)
        receipt.clickText("GajiBudi").idle(2000)
        tapRow(receipt, "Ubah Nominal")
        receipt.type("edt_amount", "175000").click("btn_update_amount").idle(1500)
        assertTrue(receipt.outline(), receipt.texts().any { it.contains("175.000") })
        // The receipt sits below the history toolbar, so its last row is scrolled into view first.
        (receipt.find("list") as androidx.recyclerview.widget.RecyclerView).run { scrollToPosition(adapter!!.itemCount - 1); receipt.idle() }
        tapRow(receipt, "Hapus Pengeluaran")
        assertTrue(AppTestSupport.startBackend().state().transactions(5001).none { it.receiptNumber == expense.receiptNumber })
        assertTrue(receipt.outline(), receipt.find("transactionHistoryRecyclerView").isShown && "GajiBudi" !in receipt.texts())
    }
}

/** Taps the receipt row showing [label]. */
private fun tapRow(screen: devtools.AppScreen, label: String) {
    screen.clickText(label).idle(1500)
}
