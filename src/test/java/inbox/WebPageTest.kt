package inbox

import auth.AuthTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** W1: in-app web pages from the account tab; the title comes from the page the stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @After fun tearDown() = stopKoin()

    @Test fun privacyPolicyAndDepositPages() {
        val screen = AuthTestSupport.home("tokomelati", "Melati#2024")
        screen.click("menu_account").idle(1500).click("constraint_privacy_policy").idle(2000)
        assertEquals("WebActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.outline(), screen.texts().contains("Kebijakan Privasi"))

        // The deposit page is opened with the session's token; the stand-in answers it only for a live session.
        screen.back().idle(1000).click("button_topup").idle(2000)
        assertTrue(screen.outline(), screen.texts().contains("Isi Saldo Deposit"))
    }
}
