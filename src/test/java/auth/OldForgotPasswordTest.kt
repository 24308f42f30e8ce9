package auth

import auth.AuthTestSupport.clickText
import auth.AuthTestSupport.login
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import devtools.AppScreen
import id.branero.mila.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A6: forgot password, old flow (chosen by the remote-config flag), from the login screen. */
@RunWith(RobolectricTestRunner::class)
class OldForgotPasswordTest {
    @After fun tearDown() { stopKoin() }

    @Test fun oldFlowSendsATemporaryPassword() {
        AuthTestSupport.startBackend()
        val screen = AppScreen().launch().idle(1500)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_new_forgot_pass_feature_enabled_v2_prod" to false))
        AuthTestSupport.loginPage(screen.idle(500)).click("button_forget_password")
        screen.type("edittext_username", "tokoanggrek").type("edittext_email", "anggrek@toko.example").click("button_send").idle(1500)
        assertTrue(screen.outline(), screen.texts().contains(AuthTestSupport.text(R.string.mila_auth_emptystate_label_new_pass_sent)))
        screen.click("button_enter").idle(1000)
        val temporary = AuthTestSupport.lastCode("password sementara Mila untuk tokoanggrek:")
        login(screen, "tokoanggrek", temporary)
        // a temporary password makes the user new (status 3): home opens and asks for a new password
        assertTrue(screen.outline(), AuthTestSupport.opened(screen, "HomeActivity") || AuthTestSupport.opened(screen, "UserActivity"))
        // the forced change, once done, ends: home stays on top and no longer reopens it
        screen.type("et_current_password", temporary).type("et_new_password", "Anggrek2025").type("et_confirm_password", "Anggrek2025")
        screen.click("bt_change_password").idle(2000).click("bt_trx_now").idle(2000)
        assertEquals(screen.outline(), "HomeActivity", screen.activity.javaClass.simpleName)
        screen.click("menu_account").idle(1000).click("menu_ppob").idle(1000)
        assertEquals(screen.outline(), "HomeActivity", screen.activity.javaClass.simpleName)
    }
}
