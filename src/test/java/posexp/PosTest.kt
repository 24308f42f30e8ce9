package posexp

import auth.AuthTestSupport
import history.HistoryTestSupport
import devtools.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.PosArea

/** O1: the products sold on a receipt (PosActivity, started from the receipt's product section) against the catalog. */
@RunWith(RobolectricTestRunner::class)
class PosTest {
    @After fun tearDown() { stopKoin() }

    @Test fun productsOnAReceiptAndTheCatalog() {
        val screen = toEnd(HistoryTestSupport.detail("RCV2601000004"))
        screen.clickText(HistoryTestSupport.text(id.branero.mila.history.R.string.mila_pos_action_add_product)).idle(1500)
        assertEquals("PosActivity", screen.activity.javaClass.simpleName)
        screen.click("bt_choose_product").idle(1500)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Kopi Susu", "Roti Bakar")))
        AuthTestSupport.clickText(screen, "Kopi Susu").idle(1000)
        // Another product chosen for the row keeps its typed quantity.
        screen.type("et_qty", "2").click("bt_choose_product").idle(1500)
        AuthTestSupport.clickText(screen, "Roti Bakar").idle(1000)
        screen.click("bt_add_other_product").idle(1500)
        // The product on the list is marked (and takes no tap); the others take one.
        assertTrue(screen.outline(), inRow(screen, "Roti Bakar", "iv_select").isShown && !inRow(screen, "Kopi Susu", "iv_select").isShown)
        AuthTestSupport.clickText(screen, "Kopi Susu").idle(1000)
        screen.type("et_qty#1", "3").click("bt_save_detail_products").idle(1500)
        val items = PosArea.items(AppTestSupport.startBackend().state(), "RCV2601000004")
        assertEquals(listOf("Kopi Susu" to 3L, "Roti Bakar" to 2L), items.map { it["name"] to it["qty"] })
        // Back on the receipt, reloaded: its product section shows the products.
        toEnd(screen.idle(1500))
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Produk", "Kopi Susu", "x3", "Roti Bakar", "x2")))

        // The catalog: add a product, then delete another one.
        screen.clickText(HistoryTestSupport.text(id.branero.mila.history.R.string.mila_pos_action_organize_product)).idle(1500)
        screen.click("bt_choose_product").idle(1500)
        screen.type("edit_search", "Teh Manis").idle(500).click("bt_add_product").idle(500)
        AuthTestSupport.clickText(screen, AuthTestSupport.text(id.branero.mila.pos.R.string.mila_pos_action_yes_add_product)).idle(1500)
        screen.click("bt_choose_product").idle(1500)
        assertTrue(screen.outline(), screen.texts().contains("Teh Manis"))
        AuthTestSupport.clickText(screen, AuthTestSupport.text(id.branero.mila.pos.R.string.mila_history_pos_action_delete)).idle(1500)
        // Only a row's delete icon asks to delete it.
        inRow(screen, "Roti Bakar", "iv_delete").performClick()
        screen.idle(500)
        AuthTestSupport.clickText(screen, AuthTestSupport.text(id.branero.mila.pos.R.string.mila_pos_action_yes_delete_product)).idle(1500)
        // Back on the choice list, reloaded from the catalog (the receipt below still lists Roti Bakar).
        val choices = all(screen.find("recycler_view")).mapNotNull { (it as? android.widget.TextView)?.text?.toString() }
        assertTrue(screen.outline(), "Roti Bakar" !in choices && choices.containsAll(listOf("Kopi Susu", "Teh Manis")))
    }

    /** Two products whose ids differ by 256 keep a row each, on the choice list and on the delete list. */
    @Test fun productsWhoseIdsDifferBy256KeepARowEach() {
        val products = listOf(shop.data.Product2(1, "Kopi Susu", false), shop.data.Product2(257, "Es Teh", false))
        for (adapter in listOf(product.ProductSelectAdapter(), app.pos.DeleteProductViewHolder())) {
            adapter.submitList(products)
            assertEquals(products, adapter.items)
        }
    }

    /** Scrolls the receipt's rows to its end, where the product section is. */
    private fun toEnd(screen: devtools.AppScreen): devtools.AppScreen {
        val list = screen.find("list") as androidx.recyclerview.widget.RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        return screen.idle()
    }

    /** The view [idName] in the list row showing [label] (the top window's). */
    private fun inRow(screen: devtools.AppScreen, label: String, idName: String): android.view.View {
        val row = screen.roots().flatMap { all(it) }.last { it is android.widget.TextView && it.text.toString() == label }.parent as android.view.ViewGroup
        return all(row).first { it.id != android.view.View.NO_ID && it.resources.getResourceEntryName(it.id) == idName }
    }

    private fun all(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
