package home

import id.branero.mila.verification.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * H2: a merchant without a PIN opens merchant info, is sent to create one (VerificationActivity 102), confirms the
 * password (104, a wrong one first), enters the PIN twice (a different confirmation first) and gets the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePinTest {
    @After fun tearDown() {
        stopKoin()
        HomeTestSupport.user("tokodahlia").pin = null
    }

    @Test fun createPinAfterCheckingThePassword() {
        val screen = HomeTestSupport.closeCoachmarks(HomeTestSupport.home("tokodahlia", "Dahlia#2024").click("menu_account").idle(1500))
        screen.click("txt_merchant_info").idle(1000)
        assertEquals("VerificationActivity", screen.activity.javaClass.simpleName)
        screen.click("create_button").idle(1000)

        screen.type("input_password", "Salah#2024").click("button_confirm").idle(1500)
        assertTrue(screen.outline(), screen.find("text_password_label").isShown)
        screen.click("blocking_action_primary").idle(500).type("input_password", "Dahlia#2024").click("button_confirm").idle(2000)
        // Leaving the PIN screen goes back to the create-PIN info, which is asked again.
        screen.back().idle(1000).click("create_button").idle(1000).type("input_password", "Dahlia#2024").click("button_confirm").idle(2000)

        HomeTestSupport.pin(screen, "240617")
        assertTrue(screen.outline(), screen.texts().contains(HomeTestSupport.text(R.string.mila_verifications_pin_label_confirm)))
        HomeTestSupport.pin(screen, "240618")
        assertTrue(screen.outline(), screen.texts().contains(HomeTestSupport.text(R.string.mila_verifications_pin_alert_error_3)))
        HomeTestSupport.pin(screen, "240617")
        assertTrue(screen.outline(), screen.find("start_trx_button").isShown)
        assertEquals("240617", HomeTestSupport.user("tokodahlia").pin)

        screen.click("start_trx_button").idle(1000)
        assertEquals("HomeActivity", screen.activity.javaClass.simpleName)
    }
}
