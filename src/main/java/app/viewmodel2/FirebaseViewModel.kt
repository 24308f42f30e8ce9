package app.viewmodel2

import android.util.Log
import app.auth.usecase.UpdateFirebaseTokenUseCase
import app.features.FeatureManager
import app.features.FeatureViewModel
import app.resources3.Result
import auth.pref.AppSession
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FirebaseViewModel(
    private val updateFirebaseTokenUseCase: UpdateFirebaseTokenUseCase,
    featureManager: FeatureManager
) : FeatureViewModel(featureManager), KoinComponent {

    private val preferences: AppSession by inject()

    /**
     * Resolved once on first use, from the runtime class name.
     */
    private val tag: String by lazy { javaClass.simpleName }

    /**
     * Fetches the Firebase messaging token, subscribes to the inbox topic and
     * updates the token when it is not blank and differs from the cached one.
     */
    fun fetchFirebaseToken() {

        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { result ->

                if (result.isSuccessful) scope.launch {

                    val token = result.result

                    val cachedToken = preferences.getString("firebaseToken")

                    // This subscribes on every successful fetch, even when the token is unchanged.
                    subscribeToInboxTopic()

                    // Null or blank tokens are never sent, and an unchanged token skips the api
                    // call.
                    if (!token.isNullOrBlank() && token != cachedToken) {
                        onFirebaseTokenUpdate(token)
                    }

                }

            }

    }

    /**
     * Subscribes to the inbox topic for receiving notifications.
     */
    private fun subscribeToInboxTopic() {
        Firebase.messaging
            .subscribeToTopic("inbox")
            .addOnCompleteListener { result ->
                onTopicSubscribed(result)
            }
    }

    private fun onTopicSubscribed(result: Task<Void>) {
        if (!result.isSuccessful)
            Log.d(tag, "Subscribe to topic failed")
        else
            Log.d(tag, "Subscribe to topic success")

    }

    /**
     * Sends the token to the api and stores it in the cache once that succeeds.
     */
    private fun onFirebaseTokenUpdate(token: String) {
        scope.launch(Dispatchers.IO) {
            updateFirebaseTokenUseCase
                .invokeAsFlow(UpdateFirebaseTokenUseCase.Params(token))
                .collect { result ->
                    if (result is Result.Success) {
                        // The cache is written only on success, so after a failed update the token
                        // still differs from the cache and is sent again on the next fetch.
                        preferences.setString("firebaseToken", token)
                    }
                }
        }
    }

}
