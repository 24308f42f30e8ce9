/*
 * Checks login from the app's launch. A wrong password shows the user-not-found sheet, and after
 * closing it the right password opens home. With only the username typed, the login button stays
 * disabled.
 */
package auth

import auth.AuthTestSupport.login
import devtools.AppScreen
import id.branero.mila.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A1: log in with username and password; a wrong password gets the server's answer, the right one opens home. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @After fun tearDown() { stopKoin() }

    @Test fun wrongPasswordThenRightPasswordOpensHome() {
        AuthTestSupport.startBackend()
        val screen = AppScreen().launch().idle(1500)
        login(screen, "tokomelati", "Salah#2024")
        assertTrue(screen.outline(), screen.texts().contains(AuthTestSupport.text(R.string.error_user_not_found_title)))
        // The error sheet is closed before the second attempt is typed.
        screen.click("blocking_action_primary")
        login(screen, "tokomelati", "Melati#2024")
        assertTrue(screen.outline(), AuthTestSupport.opened(screen, "HomeActivity"))
    }

    @Test fun emptyFieldsKeepLoginDisabled() {
        AuthTestSupport.startBackend()
        val screen = AuthTestSupport.loginPage(AppScreen().launch().idle(1500)).type("edittext_username", "tokomelati")
        // The password field is left empty, so the button must still be disabled.
        assertTrue(!screen.find("button_login").isEnabled)
    }
}
