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
        screen.idle(500).click("button_forget_password")
        screen.type("edittext_username", "tokoanggrek").type("edittext_email", "anggrek@toko.example").click("button_send").idle(1500)
        assertTrue(screen.outline(), screen.texts().contains(AuthTestSupport.text(R.string.mila_auth_emptystate_label_new_pass_sent)))
        screen.click("button_enter").idle(1000)
        login(screen, "tokoanggrek", AuthTestSupport.lastCode("password sementara Mila untuk tokoanggrek:"))
        // a temporary password makes the user new (status 3): home opens and asks for a new password
        assertTrue(screen.outline(), AuthTestSupport.opened(screen, "HomeActivity") || AuthTestSupport.opened(screen, "UserActivity"))
    }
}
