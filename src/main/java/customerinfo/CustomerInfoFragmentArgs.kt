package customerinfo

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomerInfoFragmentArgs(
    val receiptNumber: String? = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomerInfoFragmentArgs {
            bundle.classLoader = CustomerInfoFragmentArgs::class.java.classLoader
            val __receiptNumber : String?
            if (bundle.containsKey("receiptNumber")) {
                __receiptNumber = bundle.getString("receiptNumber")
            } else {
                __receiptNumber = ""
            }
            return CustomerInfoFragmentArgs(__receiptNumber)
        }
    }
}
