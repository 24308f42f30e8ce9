package devtools

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/**
 * The host's part of Firebase Cloud Messaging (Play services give the device its token and subscribe it to topics):
 * the token is HOST_TOKEN, topic subscriptions are kept in [topics]. Registered for every run in robolectric.properties.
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
