package home

import auth.AuthTestSupport
import devtools.AppScreen
import devtools.AppTestSupport
import org.robolectric.RuntimeEnvironment
import server.MilaServer
import server.State

/** The home part's shared steps: log in and open a home tab, read and reset the backend's users. */
object HomeTestSupport {
    lateinit var server: MilaServer

    /** Starts the backend, logs [username] in and waits for home. */
    fun home(username: String, password: String): AppScreen {
        server = AppTestSupport.startBackend()
        val screen = AppScreen().launch().idle(1500)
        // The splash agrees keys and checks the version (slower under load) before login shows.
        repeat(40) { if (runCatching { screen.find("edittext_username") }.isFailure) screen.idle(250) }
        return AuthTestSupport.login(screen, username, password).idle(1500)
    }

    /** The home tab on show: the last visible fragment of the activity. */
    fun visibleTab(screen: AppScreen): String =
        (screen.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.last { it.isVisible }.javaClass.simpleName

    fun user(username: String): State.User = server.state().user(username)

    fun text(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

    fun clickText(screen: AppScreen, label: String): AppScreen = AuthTestSupport.clickText(screen, label)

    /** Taps "Mengerti" on each coachmark shown, as a person does: a coachmark lies over the views below it. */
    fun closeCoachmarks(screen: AppScreen): AppScreen {
        repeat(3) { if (runCatching { screen.find("action_coachmark") }.isSuccess) screen.click("action_coachmark").idle(1000) }
        return screen
    }

    /** Types a 6-digit PIN into the PIN sheet (the keyboard writes into pin_area) and lets the PIN go out. */
    fun pin(screen: AppScreen, pin: String): AppScreen = screen.type("pin_area", pin).idle(1500)
}
