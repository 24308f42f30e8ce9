/*
 * Each test opens PpobActivity straight at a sub-menu or a template through its extras, skipping
 * the PPOB tab, and works inside that one activity. The menu id or the template id and type pick
 * what the server sends, and the texts the test expects come from that server data.
 */
package ppob

import id.branero.mila.R
import module.feature.ppob.ui.PpobActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** P4 + P5: a sub-menu lists the server's items and nests; a bill item opens its template form, which checks its fields. */
@RunWith(RobolectricTestRunner::class)
class SubMenuTemplateTest {
    @After fun tearDown() { stopKoin() }

    @Test fun subMenuNestsAndOpensATemplate() {
        // Sub-menu id 22 picks which server menu is listed; the title extra only labels the
        // screen.
        val screen = PpobTestSupport.open(PpobActivity::class.java, "EXTRA_NAVIGATE_PPOB" to "SUB_MENU", "EXTRA_ID_SUB_MENU" to 22, "EXTRA_TITLE_SUB_MENU" to "Tagihan Lain")
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("PDAM", "Internet & TV", "Lainnya")))
        // "Lainnya" is itself a sub-menu, so it opens a nested list inside the same screen.
        PpobTestSupport.tap(screen, "Lainnya")
        assertTrue(screen.outline(), screen.texts().contains("BPJS Kesehatan"))
        PpobTestSupport.tap(screen, "BPJS Kesehatan")
        assertTrue(screen.outline(), screen.texts().contains("Nomor VA Keluarga"))
        // Back steps out of the form and the nested menu, not out of the screen.
        screen.back().idle(1000).back().idle(1000)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("PDAM", "Internet & TV")))
    }

    @Test fun templateFormInquiry() {
        val screen = PpobTestSupport.open(PpobActivity::class.java, "EXTRA_NAVIGATE_PPOB" to "TEMPLATE", "EXTRA_ID_TEMPLATE" to 21, "EXTRA_TYPE_TEMPLATE" to "BPJS", "EXTRA_TITLE_TEMPLATE" to "BPJS Kesehatan")
        // Submitting the empty form shows the empty-field error, formatted with the label the
        // template gives its field.
        screen.click("button_next").idle(1000)
        assertTrue(screen.outline(), screen.texts().contains(PpobTestSupport.text(R.string.error_empty_field, "Nomor VA Keluarga")))

        // With the field filled, button_next runs the inquiry and the confirmation shows the bill
        // the server returns for that number.
        screen.type("input_field", "8888801234567890").click("button_next").idle(1500)
        assertEquals("TransactionActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("KELUARGA HARTONO (3 JIWA)", "Tagihan JUN 2024")))
    }
}
