/*
 * Logs one analytics event for the expense create button, carrying nominal and category.
 */
package expense

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class ExpenseAnalyticsTracker {
    fun logExpenseCreateClick(nominal: Int, expenseCategory: String) {

        val analytics: FirebaseAnalytics = Firebase.analytics

        val params = ParametersBuilder()
        // The nominal goes as text, so 15000 is logged as "15000".
        params.param("expense_nominal", nominal.toString())
        params.param("expense_category", expenseCategory)

        analytics.logEvent(
            "expense_create_button_clicked",
            params.bundle,
        )
    }
}
