/*
 * Walks the forgot-password flow from the login page in Robolectric. It sends the username, then a
 * wrong email and then the right one, sends the OTP, reads it from the captured backend log and
 * types it in. It ends by setting a new password and logging in with it.
 */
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

/** A5: forgot password, new flow, from the login screen. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @After fun tearDown() { stopKoin() }

    @Test fun newFlowUsernameEmailOtpNewPassword() {
        AuthTestSupport.startBackend()
        val screen = AuthTestSupport.loginPage(AppScreen().launch().idle(1500)).click("button_forget_password")
        screen.type("edittext_username", "tokomawar").click("button_send").idle(1500)
        // An email that doesn't belong to the account gets the identity-not-found sheet; the
        // primary action closes it so the form can be sent again.
        screen.type("edittext_email", "salah@toko.example").click("button_send").idle(1500)
        assertTrue(screen.outline(), screen.texts().contains(AuthTestSupport.text(R.string.error_failed_identity_email_not_found_title)))
        screen.click("blocking_action_primary")
        screen.type("edittext_email", "mawar@toko.example").click("button_send").idle(1500)
        clickText(screen, AuthTestSupport.text(R.string.mila_auth_verifyphone_action_sendotp))
        // The OTP is read from the captured output, so this call has to come after the send tap
        // has reached the server.
        AuthTestSupport.typeOtp(screen, AuthTestSupport.lastCode("kode OTP lupa password Mila")).idle(2000)
        assertTrue(screen.outline(), AuthTestSupport.opened(screen, "UserActivity"))
        // A right OTP opens the password-change screen in UserActivity; both password fields must
        // match.
        screen.type("et_new_password", "Mawar2025").type("et_confirm_password", "Mawar2025").click("bt_change_password").idle(1500)
        screen.click("bt_trx_now").idle(1000)
        // Logging in with the new password shows that the change was stored.
        login(screen, "tokomawar", "Mawar2025")
        assertTrue(screen.outline(), AuthTestSupport.opened(screen, "HomeActivity"))
    }
}
