/*
 * Drives the PIN sheet in front of merchant info through three wrong entries to a lock, then
 * through PIN re-creation, then to a successful entry with the new PIN. Each shown message is
 * checked against the app's own string resources. The backend user's stored PIN is checked once
 * the new one is set.
 */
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
 * H4: the PIN asked before merchant info: wrong PINs are counted (a warning before the last) and the third locks it.
 * H3: the locked PIN is re-created (VerificationActivity 103: password, new PIN); the new PIN then opens merchant info.
 */
@RunWith(RobolectricTestRunner::class)
class PinVerifyTest {
    /**
     * The test leaves tokolily with a new PIN on the backend, so teardown puts "135790" back for
     * later tests logging in as that user.
     */
    @After fun tearDown() {
        stopKoin()
        HomeTestSupport.user("tokolily").pin = "135790"
    }

    @Test fun wrongPinsLockThenTheRecreatedPinOpensMerchantInfo() {
        val screen = HomeTestSupport.closeCoachmarks(HomeTestSupport.home("tokolily", "Lily#2024").click("menu_account").idle(1500))
        screen.click("txt_merchant_info").idle(1000)
        assertTrue(screen.outline(), screen.texts().contains(HomeTestSupport.text(R.string.mila_verifications_pin_label_enter)))
        // The same wrong PIN is sent three times: the first shows the wrong-PIN alert, the second
        // the warning, and the third opens VerificationActivity.
        HomeTestSupport.pin(screen, "111222")
        assertTrue(screen.outline(), screen.texts().contains(HomeTestSupport.text(R.string.mila_verifications_pin_alert_wrong)))
        HomeTestSupport.pin(screen, "111222")
        assertTrue(screen.outline(), screen.texts().contains(HomeTestSupport.text(R.string.mila_verifications_pin_alert_warning)))
        HomeTestSupport.pin(screen, "111222").idle(1500)
        assertEquals("VerificationActivity", screen.activity.javaClass.simpleName)
        assertTrue(screen.outline(), screen.texts().contains(HomeTestSupport.text(R.string.mila_verifications_pin_label_create_new)))

        // Re-creation asks for the account password before a new PIN can be typed.
        screen.click("create_button").idle(1000)
        screen.type("input_password", "Lily#2024").click("button_confirm").idle(2000)
        // The new PIN goes in twice before the backend holds it.
        HomeTestSupport.pin(screen, "975310")
        HomeTestSupport.pin(screen, "975310")
        assertEquals("975310", HomeTestSupport.user("tokolily").pin)
        // Leaves the success screen so merchant info can be tapped again with the new PIN.
        screen.click("start_trx_button").idle(1000)

        screen.click("txt_merchant_info").idle(1000)
        HomeTestSupport.pin(screen, "975310")
        assertEquals("UserActivity", screen.activity.javaClass.simpleName)
        // Merchant info opens in UserActivity and shows the shop, owner, ids and username.
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Toko Lily", "Lily Hartono", "LLY5007", "ID1024000005007", "tokolily")))
    }
}
