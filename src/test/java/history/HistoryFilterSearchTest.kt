package history

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import id.branero.mila.history.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** R2: filter by period and type; search by receipt number, kept as a recent search in Room; a search with no match. */
@RunWith(RobolectricTestRunner::class)
class HistoryFilterSearchTest {
    @After fun tearDown() { stopKoin() }

    @Test fun filterByWeekAndQrPayment() {
        val screen = HistoryTestSupport.open().click("bt_filter").idle(500)
        // The page under the sheet gets no touch: its summary row, tapped there, opens nothing.
        screen.click("button_open_summary").idle(500)
        // The summary row's click starts SummaryActivity when it is reachable, so still being on
        // HistoryActivity shows the open sheet took the touch.
        assertEquals("HistoryActivity", screen.activity.javaClass.simpleName)
        // Filter chips are found by label text read from the module's resources; tap falls back to
        // the nearest clickable parent.
        HistoryTestSupport.tap(screen, HistoryTestSupport.text(R.string.mila_history_filter_label_this_week))
        HistoryTestSupport.tap(screen, HistoryTestSupport.text(R.string.mila_history_filter_label_qr_payment))
        screen.click("button_apply").idle(2000)
        val texts = screen.texts()
        assertTrue(screen.outline(), texts.contains("Pembayaran QRIS"))
        // Rows of other types must be gone, so the type filter was applied and not only the
        // period.
        assertFalse(screen.outline(), texts.contains("Pulsa Telkomsel 20rb") || texts.contains("Voucher Mobile Legends"))
        assertTrue(texts.contains(HistoryTestSupport.text(R.string.mila_history_historytrx_action_change_filter)))
    }

    @Test fun searchByReceiptIsKeptAndNoMatchShowsEmpty() {
        // Typing alone filters the list once the looper idles; no submit is needed for the match
        // to show.
        val screen = HistoryTestSupport.open().click("bt_search").type("edit_search", "PLN2601000003").idle(2000)
        assertTrue(screen.outline(), screen.texts().contains("Token Listrik 50rb"))
        assertFalse(screen.texts().contains("Pulsa Telkomsel 20rb"))
        (screen.find("edit_search") as android.view.ViewGroup).let { v ->
            generateSequence(listOf<android.view.View>(v)) { l -> l.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<EditText>().first().onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // The editor action sent just before, on the first EditText found level by level inside
        // the edit_search group, stores the query; the emptied field then lists it as a recent
        // search.
        screen.idle(1000).type("edit_search", "").idle(1000)
        assertTrue(screen.outline(), screen.texts().contains("PLN2601000003"))
        screen.type("edit_search", "ZZZ0000").idle(2000)
        assertFalse(screen.outline(), screen.texts().contains("Token Listrik 50rb"))
    }
}
