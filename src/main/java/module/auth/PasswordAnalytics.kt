/*
 * Logs two Firebase Analytics events about PIN and password flows: one with no parameters, one
 * tagged with a caller-supplied class name.
 */
package module.auth

import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class PasswordAnalytics {


    fun logCreatePinSuccess() {
        val analytics = Firebase.analytics
        analytics.logEvent(
            "success_create_pin",
            ParametersBuilder().bundle
        )
    }

    fun logToCheckPassword(className: String) {

        Firebase.analytics
            .logEvent(
                "to_check_password",
                ParametersBuilder().apply {
                    param("class_name", className)
                }.bundle
            )
    }
}
