package history

import android.content.Intent
import androidx.core.os.bundleOf
import app.auth.usecase.LoginUseCase
import app.security.usecase.FetchKeyUseCase
import auth.pref.AppSession
import devtools.AppScreen
import devtools.AppTestSupport
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import module.feature.history.ui.HistoryActivity
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import result.Result
import server.MilaServer

/** The history tests' steps: a logged-in session, then HistoryActivity as the code starts it. */
object HistoryTestSupport {
    lateinit var server: MilaServer

    /** Agrees keys (as the splash does) and logs [username] in, storing the session as the login does. */
    fun login(username: String = "tokomelati", password: String = "Melati#2024") = runBlocking {
        server = AppTestSupport.startBackend()
        val koin = GlobalContext.get()
        koin.get<FetchKeyUseCase>()().first { it is Result.Success<*> }
        val s = koin.get<LoginUseCase>().execute(LoginUseCase.Params(username, password))
        koin.get<AppSession>().setSessionLogin(s.accessToken, s.user.userId, s.user.shortCode, s.user.merchantId,
            s.user.roleId, s.user.name, s.user.msisdn, s.user.email, s.user.status, s.user.settlementOnId)
    }

    /** Opens HistoryActivity with the extras the app's callers put (none: the transaction list). */
    fun open(vararg extras: Pair<String, Any?>): AppScreen {
        login()
        val intent = Intent(RuntimeEnvironment.getApplication(), HistoryActivity::class.java).putExtras(bundleOf(*extras))
        return closeTour(AppScreen().open(intent).idle(2000))
    }

    /** The history tour (shown when its stored flag is set) lies over the list: a person taps through it first. */
    fun closeTour(screen: AppScreen): AppScreen {
        repeat(4) { if (runCatching { screen.find("action_coachmark") }.isSuccess) screen.click("action_coachmark").idle(1000) }
        return screen
    }

    fun detail(receipt: String): AppScreen =
        open("EXTRA_START_DESTINATION" to "detail-trx", "EXTRA_DIRECT_PAGE" to false, "EXTRA_RECEIPT_NUMBER_HISTORY" to receipt)

    /** Taps the view showing [label] (or its nearest clickable parent). */
    fun tap(screen: AppScreen, label: String): AppScreen = screen.clickText(label)

    fun text(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)
}
