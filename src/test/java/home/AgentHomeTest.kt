package home

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** H1: an agent's home tab is the agent info; a menu it may not use opens the no-access page. */
@RunWith(RobolectricTestRunner::class)
class AgentHomeTest {
    @After fun tearDown() { stopKoin() }

    @Test fun agentGetsAgentInfoAndNoAccessPage() {
        val screen = HomeTestSupport.home("agenbayu", "Bayu#2024")
        assertEquals("InfoAgentFragment", HomeTestSupport.visibleTab(screen))
        assertTrue(screen.outline(), screen.find("rv_menu_agent").isShown)
        auth.AuthTestSupport.clickWhenShown(screen, "Delivery").idle(1000)
        assertEquals("UserActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.outline(), screen.find("bt_register_agent").isShown)
        // The agent has no deposit section on its account tab.
        screen.back().click("menu_account").idle(1500)
        assertTrue(!screen.activity.findViewById<android.view.View>(id.branero.mila.user.R.id.constraint_deposit_balance).isShown)
    }
}
