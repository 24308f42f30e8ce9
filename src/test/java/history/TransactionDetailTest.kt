package history

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** R3: the detail of one receipt, as a push or the end of a payment opens it (HistoryActivity "detail-trx"). */
@RunWith(RobolectricTestRunner::class)
class TransactionDetailTest {
    @After fun tearDown() { stopKoin() }

    @Test fun detailShowsTheReceiptRows() {
        val screen = HistoryTestSupport.detail("PLN2601000003")
        // The rows below the fold (the customer number) show once the list scrolls to its end.
        val list = screen.find("list") as androidx.recyclerview.widget.RecyclerView
        val texts = screen.texts() + list.run { scrollToPosition(adapter!!.itemCount - 1); screen.idle().texts() }
        assertTrue(screen.outline(), texts.any { it.contains("Token Listrik 50rb") })
        assertTrue(screen.outline(), texts.any { it.contains("14123450003") })
    }
}
