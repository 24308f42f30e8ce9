package ppob

import auth.AuthTestSupport
import devtools.AppScreen
import devtools.AppTestSupport
import org.robolectric.RuntimeEnvironment
import server.MilaServer

/** The PPOB tests' shared steps: log in, open the PPOB tab, tap a menu or denomination by its text. */
object PpobTestSupport {
    lateinit var server: MilaServer

    /** Starts the backend, logs [username] in and opens the PPOB tab of home. */
    fun openPpobTab(username: String = "tokomelati", password: String = "Melati#2024"): AppScreen {
        server = AppTestSupport.startBackend()
        val screen = AuthTestSupport.login(AppScreen().launch().idle(2000), username, password)
        return screen.click("menu_ppob").idle(2000)
    }

    /** Starts the backend, logs [username] in and opens [activity] with [extras], as the PPOB tab's menu taps do. */
    fun open(activity: Class<*>, vararg extras: Pair<String, Any>, username: String = "tokomelati", password: String = "Melati#2024"): AppScreen {
        server = AppTestSupport.startBackend()
        val screen = AuthTestSupport.login(AppScreen().launch().idle(2000), username, password).idle(1500)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), activity).putExtras(androidx.core.os.bundleOf(*extras))
        return screen.open(intent).idle(1500)
    }

    fun tap(screen: AppScreen, label: String): AppScreen = AuthTestSupport.clickText(screen, label).idle(1500)

    fun text(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

    /** The deposit balance the backend keeps for the user's merchant. */
    fun deposit(username: String = "tokomelati"): Long = server.state().deposit(server.state().user(username).merchantId)

    fun transactions(username: String = "tokomelati") = server.state().transactions(server.state().user(username).merchantId)
}
