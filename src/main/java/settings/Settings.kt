package settings

import android.content.Context
import auth.pref.AppSession
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * App-level settings read from the stored session.
 */
class Settings(context: Context) : KoinComponent {

    private val session: AppSession by inject()

    /**
     * True when an access token is stored, which login writes as "Authorization" and logout
     * clears. Blocks the caller until the session store is read.
     */
    fun isLoggedIn(): Boolean = runBlocking { session.getString("Authorization") }.isNotBlank()
}
