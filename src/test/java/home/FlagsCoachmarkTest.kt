package home

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * H6: the flags fetched after login (stored in Room) drive the account tab: its two coachmarks show one after the
 * other and are switched off when acknowledged (locally and on the server); the FAQ badge follows its flag.
 */
@RunWith(RobolectricTestRunner::class)
class FlagsCoachmarkTest {
    private val keys = listOf("MILA_INBOX_MENU_COACHMARK", "MILA_FAQ_MENU_COACHMARK", "MILA_FAQ_MENU_BADGE")

    @After fun tearDown() {
        stopKoin()
        keys.forEach { HomeTestSupport.user("tokoseruni").flags[it] = true }
    }

    @Test fun coachmarksAndBadgeFollowTheFlags() {
        val screen = HomeTestSupport.home("tokoseruni", "Seruni#2024").click("menu_account").idle(2000)
        val inbox = HomeTestSupport.text(id.branero.mila.inbox.R.string.mila_inbox_desc_coachmark)
        val faq = HomeTestSupport.text(id.branero.mila.faq.R.string.mila_faq_coachmark_desc_faq)
        assertTrue(screen.outline(), screen.texts().contains(inbox))
        assertTrue(screen.outline(), screen.find("text_new_label_faq").isShown)

        screen.click("action_coachmark").idle(1000)
        assertTrue(screen.outline(), screen.texts().contains(faq))
        screen.click("action_coachmark").idle(1500)
        assertFalse(screen.outline(), screen.texts().contains(faq))
        val flags = HomeTestSupport.user("tokoseruni").flags
        assertEquals(false, flags["MILA_INBOX_MENU_COACHMARK"])
        assertEquals(false, flags["MILA_FAQ_MENU_COACHMARK"])
        assertEquals(true, flags["MILA_FAQ_MENU_BADGE"])
    }
}
