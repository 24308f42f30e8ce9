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
    fun clickText(screen: AppScreen, label: String): AppScreen {
        fun all(v: android.view.View): List<android.view.View> =
            if (v is android.view.ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
        var v: android.view.View? = screen.roots().reversed().flatMap { all(it) }
            .firstOrNull { it.isShown && it is android.widget.TextView && it.text.toString() == label } ?: error("no \"$label\"\n" + screen.outline())
        while (v != null && !v.isClickable) v = v.parent as? android.view.View
        v?.performClick()
        return screen.idle(1000)
    }

    /** Splash -> login, then types the credentials and taps log in. */
    fun login(screen: AppScreen, username: String, password: String): AppScreen =
        screen.type("edittext_username", username).type("edittext_password", password).click("button_login").idle(1500)
}
