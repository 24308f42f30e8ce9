/*
 * Shows a success screen whose finish button pops the current destination off the navigation back
 * stack, without marking the window secure.
 */
package module.feature.history.ui.refundsuccess

import android.view.ViewGroup
import app.base.ActivityNavigationFragment
import module.feature.history.databinding.FragmentSuccessBinding
import androidx.navigation.fragment.NavHostFragment

class RefundSuccessFragment :
    ActivityNavigationFragment<FragmentSuccessBinding>() {

    override fun shouldSecureWindow() = false

    override fun inflateBinding(container: ViewGroup?): FragmentSuccessBinding =
        FragmentSuccessBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentSuccessBinding) = with(binding) {
        buttonFinish.setOnClickListener { navigateBack() }
    }

    private fun navigateBack() {
        // findNavController resolves the controller through this fragment's NavHostFragment, so
        // this works only while the fragment is hosted by one.
        NavHostFragment.findNavController(this).popBackStack()
    }

}
