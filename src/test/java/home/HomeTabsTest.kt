package home

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** H1: home and its four tabs; a merchant gets the PPOB tab (the agent's home: AgentHomeTest). */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @After fun tearDown() { stopKoin() }

    @Test fun merchantSwitchesBetweenTheFourTabs() {
        val screen = HomeTestSupport.home("tokomelati", "Melati#2024")
        assertEquals("HomeActivity", screen.activity.javaClass.simpleName)
        assertEquals("PpobFragment", HomeTestSupport.visibleTab(screen))
        screen.click("menu_transaction").idle(1500)
        assertEquals("TransactionFragment", HomeTestSupport.visibleTab(screen))
        // The history tour (search, download, filter, summary): each step's button, tapped on to the next.
        val tour = List(4) { (screen.find("action_coachmark") as android.widget.TextView).text.toString().also { screen.click("action_coachmark").idle(1000) } }
        assertEquals(listOf("Lanjut", "Lanjut", "Lanjut", "Mengerti"), tour)
        screen.click("menu_qr").idle(1500)
        assertEquals("QrCodeFragment", HomeTestSupport.visibleTab(screen))
        HomeTestSupport.closeCoachmarks(screen).click("menu_account").idle(1500)
        assertEquals("AccountFragment", HomeTestSupport.visibleTab(screen))
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Toko Melati", "MID: MLT5001")))
    }
}
