package inbox

import devtools.AppScreen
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

/** I1: the inbox from the account tab: the list with its unread count, a message's detail (read), delete. */
@RunWith(RobolectricTestRunner::class)
class InboxTest {
    @After fun tearDown() = stopKoin()

    private fun inbox(): AppScreen =
        AuthTestSupport.home("tokomelati", "Melati#2024").click("menu_account").idle(1500).click("btn_inbox").idle(2000)

    @Test fun listDetailAndDelete() {
        val screen = inbox()
        assertEquals("InboxActivity", screen.activity.javaClass.simpleName)
        val texts = screen.texts()
        assertTrue(screen.outline(), texts.containsAll(listOf("Promo QRIS Hemat", "Pemeliharaan Sistem", "Survei Kepuasan")))
        assertTrue(screen.outline(), texts.any { it.endsWith(" (3)") })

        // A detail message opens inside the inbox; the server marks it read, so back on the list 2 are unread.
        screen.clickText("Pemeliharaan Sistem").idle(1500)
        assertTrue(screen.outline(), screen.texts().any { it.trim() == "Kami melakukan pemeliharaan sistem terjadwal." })
        screen.back().idle(1500)
        assertTrue(screen.outline(), screen.texts().any { it.endsWith(" (2)") })

        // The promo's call to action opens its page from the server, titled as that page.
        val page = screen.clickText("Promo QRIS Hemat").idle(1500).click("btn_action").idle(2500).activity
        assertEquals(screen.outline(), "WebActivity", page.javaClass.simpleName)
        val pageTexts = all(page.window.decorView).filter { it.isShown && it is android.widget.TextView }.map { (it as android.widget.TextView).text.toString() }
        assertTrue(screen.outline(), pageTexts.contains("Promo QRIS Hemat"))
        screen.back().idle(1000).back().idle(1500)

        // A read message can be deleted (its row's action, the promo's and unread ones have none), then the sheet's entry.
        screen.roots().flatMap { all(it) }.first { it.isShown && entry(it) == "btn_action" }.performClick()
        screen.idle(1000)
        AuthTestSupport.clickText(screen, AuthTestSupport.text(id.branero.mila.inbox.R.string.mila_inbox_label_delete))
        screen.idle(1500)
        assertFalse(screen.outline(), screen.texts().contains("Pemeliharaan Sistem"))
        assertTrue(screen.outline(), screen.texts().contains("Survei Kepuasan"))
    }

    private fun all(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun entry(v: android.view.View): String? = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { null }
}
