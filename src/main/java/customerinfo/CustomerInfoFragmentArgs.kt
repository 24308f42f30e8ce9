/*
 * Carries the nullable receiptNumber navigation argument, writing it into a Bundle under the
 * "receiptNumber" key and reading it back from that same key.
 */
package customerinfo

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The customer-info destination's arguments (navigation_graph_history: receiptNumber, nullable).
 */
data class CustomerInfoFragmentArgs(val receiptNumber: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("receiptNumber", receiptNumber) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomerInfoFragmentArgs {
            bundle.classLoader = CustomerInfoFragmentArgs::class.java.classLoader
            // A missing key gives null, which matches the default value.
            return CustomerInfoFragmentArgs(bundle.getString("receiptNumber"))
        }
    }
}
