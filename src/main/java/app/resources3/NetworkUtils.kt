package app.resources3

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /**
     * True when the device has an active, connected network.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }
}
