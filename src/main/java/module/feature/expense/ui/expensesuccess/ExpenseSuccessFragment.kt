/*
 * Shows the confirmation after an expense is saved and offers two exits. The create button posts
 * an empty "KEY_NEW_EXPENSE" fragment result and navigates up, so a screen below can react. The
 * check button stores "IS_MENU_HOME_HISTORY" as true in AppSession and finishes the activity, and
 * the back key also finishes it. The toolbar title and icon are reapplied on every resume.
 */
package module.feature.expense.ui.expensesuccess

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.ActionBaseFragment
import auth.pref.AppSession
import expense.navigation.NewExpenseNavigator
import id.branero.mila.expense.R
import kotlinx.coroutines.launch
import module.feature.expense.databinding.FragmentExpenseSuccessBinding
import org.koin.android.ext.android.inject

class ExpenseSuccessFragment :
    ActionBaseFragment<FragmentExpenseSuccessBinding, NewExpenseNavigator>() {

    /**
     * Injected through Koin. Despite its name, this is an AppSession, and it is used only for the
     * history flag.
     */
    private val viewModel: AppSession by inject()

    override fun initializeView(binding: FragmentExpenseSuccessBinding) {
        super.initializeView(binding)
        with(viewBinding) {
            createButton.apply {
                setOnClickListener { navigateHome() }
            }
            checkButton.apply {
                setOnClickListener { onButtonCheckClicked() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requireToolbarController().setToolbarTitle(getString(R.string.mila_expense_success_label_appbar))
        requireToolbarController().setNavigationIcon2(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with the fragment as lifecycle owner, so it is active only
        // while the fragment is started and is removed when the fragment is destroyed.
        registerBackHandler()
    }

    override fun inflateBinding(container: ViewGroup?): FragmentExpenseSuccessBinding {
        return FragmentExpenseSuccessBinding.inflate(layoutInflater)
    }

    // Back press closes the whole activity instead of returning to the previous screen
    private fun registerBackHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    (activity)?.finish()
                }
            }
        )
    }

    private fun onButtonCheckClicked() {
        // finish() runs only after setBoolean returns inside the coroutine. If the fragment's
        // lifecycle ends first, the coroutine is cancelled.
        lifecycleScope.launch {
            viewModel.setBoolean("IS_MENU_HOME_HISTORY", true)
            (activity)?.finish()
        }
    }

    private fun navigateHome() {
        // The result is set before navigating up so it is waiting for the earlier fragment's
        // listener. The empty Bundle serves only as a signal.
        setNewExpenseResult()
        findNavController().navigateUp()
    }

    private fun setNewExpenseResult() {
        setFragmentResult("KEY_NEW_EXPENSE", Bundle())
    }
}
