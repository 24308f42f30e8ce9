package history

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** R1: the history list: first page of the last 90 days, load more at its end, pull to refresh. */
@RunWith(RobolectricTestRunner::class)
class HistoryListTest {
    @After fun tearDown() { stopKoin() }

    @Test fun pagedListLoadsMoreAndRefreshes() {
        val screen = HistoryTestSupport.open()
        assertTrue(screen.outline(), screen.texts().contains("Pulsa Telkomsel 20rb"))
        // 12 transactions in 90 days, 10 a page: the 11th and 12th come with the next page.
        assertFalse(screen.texts().contains("Tagihan Listrik"))
        val list = screen.find("transactionHistoryRecyclerView") as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        screen.idle(2000)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        screen.idle(500)
        assertTrue(screen.outline(), screen.texts().contains("Tagihan Listrik"))

        val state = HistoryTestSupport.server.state()
        state.addTransaction(server.State.Transaction(5001, "PLS2601000099", "INV2601000099", 1, "PulsaISAT",
            "Pulsa Indosat 5rb", "085612340099", 6500, 6500, "Completed", com.google.gson.JsonArray()))
        val swipe = screen.find("transactionHistorySwipeRefreshLayout") as SwipeRefreshLayout
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        screen.idle(2000)
        list.scrollToPosition(0); screen.idle()
        state.removeTransaction(5001, "PLS2601000099")
        assertTrue(screen.outline(), screen.texts().contains("Pulsa Indosat 5rb"))

        // A row's title is tapped: the row's clickable view over it opens its receipt.
        screen.clickText("Pulsa Telkomsel 20rb").idle(2000)
        assertTrue(screen.outline(), screen.texts().contains("PLS2601000002"))
    }
}
