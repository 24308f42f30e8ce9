/*
 * Drives the create-user screen in Robolectric by opening it through the auth navigator's launch
 * intent with a deep-link target and a link session, then filling its form. One test follows the
 * whole path: a refused username, a success page and a login with the new account. The others
 * check the empty-field message and the expired-link result.
 */
package auth

import auth.AuthTestSupport.login
import androidx.core.os.bundleOf
import auth.navigation2.AuthNavigator
import devtools.AppScreen
import id.branero.mila.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A4: the registration link (deep link 1021, through the auth feature's launch intent as a push opens it) opens create user; a taken username is refused; the new account logs in. */
@RunWith(RobolectricTestRunner::class)
class CreateUserTest {
    /**
     * Stopping Koin after each test leaves the global Koin context empty, so the next test can
     * start it again.
     */
    @After fun tearDown() { stopKoin() }

    /**
     * The session string picks which registration link the server answers for: RGL-KENANGA-01
     * opens the form and RGL-LAMA-01 the expired result.
     */
    private fun open(session: String) =
        AppScreen().open(AuthNavigator().getLaunchIntent(RuntimeEnvironment.getApplication(),
            bundleOf("EXTRA_DEEPLINK_TO" to 1021, "EXTRA_DATA_ID_DEEPLINK" to session))).idle(2000)

    /**
     * The same password goes into both password fields, so only the username decides whether a
     * submit is accepted.
     */
    private fun submit(screen: AppScreen, username: String, password: String) =
        screen.type("edt_username", username).type("edt_password", password).type("edit_retype_password", password)
            .click("btn_submit").idle(1500)

    @Test fun createUserFromRegistrationLink() {
        AuthTestSupport.startBackend()
        val screen = open("RGL-KENANGA-01")
        // This username already exists on the server, so the submit must be refused with the
        // already-taken message.
        submit(screen, "tokomelati", "Kenanga2024")
        assertTrue(screen.outline(), screen.texts().contains(AuthTestSupport.text(R.string.mila_auth_register_username_already_taken)))
        submit(screen, "kenanga01", "Kenanga2024")
        assertTrue(screen.outline(), screen.texts().contains(AuthTestSupport.text(R.string.mila_registlink_emptystate_label_success_regist)))
        // The success page's next button leads back to the login page, where the new account's
        // credentials must open home.
        screen.click("btn_next").idle(1000)
        login(screen, "kenanga01", "Kenanga2024")
        assertTrue(screen.outline(), AuthTestSupport.opened(screen, "HomeActivity"))
    }

    /** An empty field gets the "not filled" message before the field's own rule (app/datastore2 validateEditTexts). */
    @Test fun emptyUsernameIsMarkedNotFilled() {
        AuthTestSupport.startBackend()
        val screen = open("RGL-KENANGA-01")
        submit(screen, "", "Kenanga2024")
        assertTrue(screen.outline(), screen.texts().contains(AuthTestSupport.text(R.string.mila_common_alert_msg_textfield_not_filled)))
    }

    @Test fun expiredLinkShowsExpiredResult() {
        AuthTestSupport.startBackend()
        val screen = open("RGL-LAMA-01")
        assertTrue(screen.outline(), screen.texts().contains(AuthTestSupport.text(R.string.mila_registlink_emptystate_label_link_expired)))
    }
}
