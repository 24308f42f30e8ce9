package auth

import devtools.AppScreen
import devtools.AppTestSupport
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import org.robolectric.RuntimeEnvironment

/** The auth tests' shared steps: the backend's log (its SMS/e-mail stand-in), strings, logging in. */
object AuthTestSupport {
    private val log = ByteArrayOutputStream()

    init {
        val out = System.out
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { synchronized(log) { log.write(b) }; out.write(b) }
        }, true))
    }

    fun startBackend() = AppTestSupport.startBackend()

    /** The last code the server sent in a line holding [marker] (e.g. "kode OTP Mila"). */
    fun lastCode(marker: String): String =
        Regex("${Regex.escape(marker)} (\\w+)").findAll(synchronized(log) { log.toString() }).last().groupValues[1]

    fun text(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** Taps the topmost visible view showing [label] (or its nearest clickable parent), e.g. a row of a selection sheet. */
    fun clickText(screen: AppScreen, label: String): AppScreen = screen.clickText(label).idle(1000)

    /** Waits for [label] to show, then taps it: home's menu comes from the server after home opens (later under load). */
    fun clickWhenShown(screen: AppScreen, label: String): AppScreen {
        repeat(40) { if (label !in screen.texts()) screen.idle(250) }
        return screen.clickText(label)
    }

    /** Whether the app started the activity [simpleName] (run or, when it is not in the build, only asked for). */
    fun opened(screen: AppScreen, simpleName: String): Boolean = screen.started.any { it.endsWith(".$simpleName") }

    /** Types [code] on the OTP screen's own number keyboard (the OTP field takes no typed text). */
    fun typeOtp(screen: AppScreen, code: String): AppScreen { code.forEach { screen.click("customKeyboard_button_number_$it") }; return screen }

    /** Starts the backend, logs [username] in from the app's start (unless a session stored earlier in this JVM opens home) and waits for home. */
    fun home(username: String, password: String): AppScreen {
        startBackend()
        val screen = AppScreen().launch().idle(1500)
        // The splash agrees keys and checks the version (slower under load) before home or login shows.
        repeat(40) { if (!opened(screen, "HomeActivity") && runCatching { screen.find("edittext_username") }.isFailure) screen.idle(250) }
        return if (opened(screen, "HomeActivity")) screen.idle(1500) else login(screen, username, password).idle(1500)
    }

    /** Waits for the login page: the splash agrees keys and checks the version first (slower under load). */
    fun loginPage(screen: AppScreen): AppScreen {
        repeat(40) { if (runCatching { screen.find("edittext_username") }.isFailure) screen.idle(250) }
        return screen
    }

    /** Splash -> login, then types the credentials and taps log in. */
    fun login(screen: AppScreen, username: String, password: String): AppScreen =
        loginPage(screen).type("edittext_username", username).type("edittext_password", password).click("button_login").idle(1500)
}
