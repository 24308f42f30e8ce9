package home

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** H5: the account tab, feedback by e-mail, settings with change password (a wrong old one first) and log out. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @After fun tearDown() {
        stopKoin()
        HomeTestSupport.user("tokoseruni").password = "Seruni#2024"
    }

    @Test fun feedbackChangePasswordThenLogOut() {
        // This user's flags show coachmarks on the account tab, so they are closed before any tap
        // reaches the rows.
        val screen = HomeTestSupport.closeCoachmarks(HomeTestSupport.home("tokoseruni", "Seruni#2024").click("menu_account").idle(1500))
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Toko Seruni", "MID: SRN5008")))

        screen.click("constraint_feedback").idle(1000)
        (screen.find("rating_bar") as android.widget.RatingBar).rating = 4f
        screen.type("edittext_comment", "Aplikasinya membantu").find("button_send").performClick()
        // The e-mail app is outside the app: the intent handed to it carries the comment.
        val chooser = shadowOf(screen.activity).nextStartedActivity
        // The started activity is a chooser; the e-mail intent is the one wrapped in its
        // EXTRA_INTENT.
        @Suppress("DEPRECATION") val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text itself is the failure message, so a miss prints what was sent.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT), email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Aplikasinya membantu"))
        screen.back().idle(1000)

        screen.click("constraint_settings").idle(1000)
        assertEquals("UserActivity", screen.activity.javaClass.simpleName)
        screen.click("constraint_change_password").idle(1000)
        screen.type("et_current_password", "Salah#2024").type("et_new_password", "Seruni2025").type("et_confirm_password", "Seruni2025")
        screen.click("bt_change_password").idle(1500)
        // A wrong current password must leave the stored password unchanged.
        assertEquals("Seruni#2024", HomeTestSupport.user("tokoseruni").password)
        // The error dialog's primary action closes it. The new and confirm fields keep their typed
        // values, so only the current password is typed again.
        screen.click("blocking_action_primary").idle(500).type("et_current_password", "Seruni#2024").click("bt_change_password").idle(1500)
        assertTrue(screen.outline(), screen.find("container_success").isShown)
        assertEquals("Seruni2025", HomeTestSupport.user("tokoseruni").password)

        // Back from the success page returns to settings; log out there.
        screen.back().idle(1000).click("constraint_logout").idle(1000)
        HomeTestSupport.clickText(screen, HomeTestSupport.text(id.branero.mila.user.R.string.mila_user_logout_bottomsheet_action_confirm))
        screen.idle(1500)
        // The login button being shown proves the session ended and the app went back to login.
        assertTrue(screen.outline(), screen.find("button_login").isShown)
    }
}
