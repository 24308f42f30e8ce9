/*
 * Both tests log in and open the home screen's PPOB tab through PpobTestSupport.openPpobTab, then
 * check what the server's menu data draws and where each tap lands. Labels are matched by their
 * text, and strings that the app formats are built from the same resources, so the checks follow
 * the app's own wording.
 */
package ppob

import android.view.ViewGroup
import android.widget.TextView
import id.branero.mila.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** P1: the PPOB tab shows the server's menu grid, promo banners and deposit; a tap opens the screen its type names. */
@RunWith(RobolectricTestRunner::class)
class PpobTabTest {
    @After fun tearDown() { stopKoin() }

    @Test fun menuGridBannersAndDeposit() {
        val screen = PpobTestSupport.openPpobTab()
        val texts = screen.texts()
        assertTrue(screen.outline(), texts.containsAll(listOf("Pulsa & Data", "Listrik PLN", "Setor Tunai", "BPJS Kesehatan")))
        // The deposit is shown through the currency resource, so the expected text is built with
        // that format and "500.000" rather than written out.
        assertTrue(screen.outline(), texts.contains(PpobTestSupport.text(R.string.label_currency_symbol, "500.000")))
        assertTrue(screen.outline(), screen.find("vp_promo_catalog").isShown)

        // Voucher Game and the second promo (a web-view one) open pages the server serves, with their titles.
        PpobTestSupport.tap(screen, "Voucher Game")
        assertEquals("Voucher Game", (screen.find("text_title") as TextView).text.toString())
        // Back returns to the tab; the pager's first child holds the banner pages, and child 1 is
        // the second promo.
        val promos = (screen.back().idle(1000).find("vp_promo_catalog") as ViewGroup).getChildAt(0) as ViewGroup
        promos.getChildAt(1).performClick()
        // The longer idle gives the web-view page time to load and set its title.
        assertEquals("Token Listrik", (screen.idle(2000).find("text_title") as TextView).text.toString())
        screen.back().idle(1000)

        PpobTestSupport.tap(screen, "Pulsa & Data")
        assertEquals("PpobActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.outline(), screen.find("edittext_phone").isShown)
    }

    @Test fun comingSoonMenuOnlyShowsAToast() {
        val screen = PpobTestSupport.openPpobTab()
        PpobTestSupport.tap(screen, "Pinjaman")
        // A coming-soon menu opens nothing, so HomeActivity stays on top and only the toast tells
        // the user.
        assertEquals("HomeActivity", screen.activity.javaClass.simpleName)
        assertEquals(PpobTestSupport.text(R.string.info_not_available_menu), ShadowToast.getTextOfLatestToast())
    }
}
