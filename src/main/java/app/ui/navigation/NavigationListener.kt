package app.ui.navigation

import android.os.Bundle
import l1.m_2
import l1.q_2
import l1.s_2

/**
 * Both methods have empty default bodies, so implementers override only the events they need.
 */
interface NavigationListener {
    fun onGraphAttached(navGraph: s_2) {}

    fun onDestinationChanged(
        controller: m_2,
        destination: q_2,
        arguments: Bundle?
    ) {
    }
}
