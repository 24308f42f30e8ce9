/*
 * On creation, fetches the Firebase Messaging token, subscribes to the inbox topic, and sends the
 * token to the backend only when it differs from the session's stored "firebaseToken". The stored
 * value changes only after the update use case emits a success, so a failed update keeps the old
 * value and a later view model retries.
 */
package module.home.viewmodel

import app.auth.usecase.UpdateFirebaseTokenUseCase
import app.features.FeatureManager
import app.features.FeatureViewModel
import app.resources3.Result
import auth.pref.AppSession
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class HomeViewModel(
    featureManager: FeatureManager,
    private val session: AppSession,
    private val updateFirebaseTokenUseCase: UpdateFirebaseTokenUseCase,
) : FeatureViewModel(featureManager) {

    private val tag: String by lazy { HomeViewModel::class.java.simpleName }

    init {
        fetchFirebaseToken()
    }

    private fun subscribeInbox() {
        Firebase.messaging
            .subscribeToTopic("inbox")
            .addOnCompleteListener { }
    }

    private fun fetchFirebaseToken() {
        // A failed token fetch stops here, so neither the inbox subscription nor the update runs.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener

            viewModelScope.launch {
                val token = task.result
                val storedToken = session.getString("firebaseToken")

                subscribeInbox()

                // Null, blank or already-stored tokens end here, after the topic subscription has
                // still been requested.
                if (token.isNullOrBlank() || token == storedToken) return@launch

                onFirebaseTokenUpdate(token = token)
            }
        }
    }

    private fun onFirebaseTokenUpdate(token: String) {
        // Runs on the IO dispatcher and saves the token on each success the flow emits.
        viewModelScope.launch(Dispatchers.IO) {
            updateFirebaseTokenUseCase(
                UpdateFirebaseTokenUseCase.Params(token = token)
            ).collect {
                if (it is Result.Success) {
                    session.setString("firebaseToken", token)
                }
            }
        }
    }
}
