/*
 * Navigator for the inbox list screen that moves to the inbox detail screen through one navigation
 * action and forwards an optional bundle.
 */
package inbox

import android.os.Bundle
import app.navigation.PageNavigator
import id.branero.mila.inbox.R
import androidx.navigation.NavController

class InboxListNavigator(navigation: NavController) : PageNavigator(navigation) {
    fun navigateToDetail(bundle: Bundle?) {
        navigateToPage(R.id.action_inboxListFragment_to_inboxDetailFragment, bundle)
    }
}
