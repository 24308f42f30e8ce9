package home

import auth.AuthTestSupport
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import devtools.AppScreen
import devtools.AppTestSupport
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import server.MilaServer
import server.State

/** The home part's shared steps: log in and open a home tab, read and reset the backend's users. */
object HomeTestSupport {
    lateinit var server: MilaServer

    /** Starts the backend, logs [username] in and waits for home. */
    fun home(username: String, password: String): AppScreen {
        server = AppTestSupport.startBackend()
        return AuthTestSupport.login(AppScreen().launch().idle(1500), username, password).idle(1500)
    }

    fun user(username: String): State.User = server.state().user(username)

    fun text(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

    fun clickText(screen: AppScreen, label: String): AppScreen = AuthTestSupport.clickText(screen, label)

    /** Types a 6-digit PIN into the PIN sheet (the keyboard writes into pin_area) and lets the PIN go out. */
    fun pin(screen: AppScreen, pin: String): AppScreen = screen.type("pin_area", pin).idle(1500)
}

/**
 * The host's part of Firebase Cloud Messaging (Play services give the device its token and subscribe it to topics):
 * the token is HOST_TOKEN, topic subscriptions are kept in [topics].
 */
@Implements(FirebaseMessaging::class)
class ShadowHostFirebaseMessaging {
    companion object {
        const val HOST_TOKEN = "host-fcm-token-0001"
        val topics = mutableSetOf<String>()

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging = Shadow.newInstanceOf(FirebaseMessaging::class.java)
    }

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(HOST_TOKEN)

    @Implementation
    fun subscribeToTopic(topic: String): Task<Void> {
        topics += topic
        return Tasks.forResult(null)
    }

    @Implementation
    fun deleteToken(): Task<Void> = Tasks.forResult(null)
}
