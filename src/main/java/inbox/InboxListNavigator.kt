package inbox

import android.os.Bundle
import app.navigation.PageNavigator
import id.branero.mila.inbox.R
import l1.m_2

/**
 * Navigation from the inbox list screen to an item's detail page.
 */
class InboxListNavigator(navigation: m_2) : PageNavigator(navigation) {
    /**
     * The bundle goes unchanged to the inbox detail action, even when null.
     */
    fun navigateToDetail(bundle: Bundle?) {
        navigateToPage(R.id.action_inboxListFragment_to_inboxDetailFragment, bundle)
    }
}
