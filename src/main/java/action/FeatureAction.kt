package action

import android.os.Bundle
import androidx.navigation.NavController
import app.navigation.PageNavigator
import id.branero.mila.faq.R

/**
 * The FAQ screens' moves inside nav_graph_faq: home -> category or question, category -> question,
 * question -> help centre ("need more help"), help centre -> complaint form.
 */
open class FeatureAction(navController: NavController) : PageNavigator(navController) {

    fun navigateToCategory(bundle: Bundle?) =
        navigateToPage(R.id.action_listFaqFragment_to_listFaqByCategory, bundle)

    fun navigateToFaqDetail(bundle: Bundle?) =
        navigateToPage(R.id.action_listFaqFragment_to_detailFaqFragment, bundle)

    fun openDetail(bundle: Bundle?) =
        navigateToPage(R.id.action_listFaqByCategory_to_detailFaqFragment, bundle)

    fun navigateToStart() =
        navigateToPage(R.id.action_detailFaqFragment_to_helpCenterFragment)

    fun openContactForm() =
        navigateToPage(R.id.action_helpCenterFragment_to_formComplaintFragment)
}
