/*
 * Hosts a two-step delivery form: a stepper widget above a ViewPager2 whose pages are the detail
 * and courier-option fragments. onAttach builds the step map, and initializeView turns it into
 * both the stepper's steps and the pager's pages, so the two share one order. The action button
 * submits the current page, and a valid detail page advances the stepper, whose listener moves the
 * pager. Back moves the stepper back, and closes the activity when the stepper resets.
 */
package module.mila.feature.delivery.ui.delivery

import android.content.Context
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import delivery.courier.CourierViewModel
import app.delivery.DeliveryOptionsFragment
import app.delivery.ui.SaveLocationViewModel
import app.pager.BaseViewPagerFragment
import app.ui.base.ScreenFragment
import app.ui.ext.setVisibleOrGone
import module.mila.feature.delivery.databinding.FragmentDeliveryFormBinding
import module.mila.feature.delivery.ui.detaildelivery.DetailDeliveryFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel as sharedViewModel
import ui.extensions.hideKeyboard
import ui.stepper.Step
import ui.stepper.StepListener
import id.branero.mila.delivery.R

class DeliveryFormFragment : BaseViewPagerFragment<FragmentDeliveryFormBinding>() {
    private val saveLocationViewModel by sharedViewModel<SaveLocationViewModel>()
    private val courierViewModel by inject<CourierViewModel>()

    /**
     * mapOf keeps insertion order, so the detail page is index 0 and courier options is index 1 in
     * both stepper and pager.
     */
    private lateinit var steps: Map<Step, ScreenFragment>

    override fun initializeView(binding: FragmentDeliveryFormBinding) {
        // Tapping a step jumps the pager to the same index, which is correct only because both
        // lists come from the same map order.
        binding.widgetStepper.setSteps(steps.map { it.key }, false) { position ->
            binding.pagerStepper.currentItem = position
        }
        // With swiping off, pages change only through the stepper, the button and back handling.
        binding.pagerStepper.isUserInputEnabled = false

        binding.navigationStepper.text = requireContext().getString(R.string.mila_delivery_form_action)
        binding.navigationStepper.setOnClickListener {
            activity?.hideKeyboard()

            submitCurrentPage(binding)
        }

        pagerList = steps.map { it.value }.toMutableList()
        initPagerAdapter(fragment = this, pagerList)
    }

    override fun isBackCallbackEnabled(): Boolean = true

    // Back goes to the previous step; the stepper steps back at once.
    override fun onBackPressed() {
        val binding = viewBinding

        activity?.hideKeyboard()

        binding.widgetStepper.previousStep {
            object : StepListener.SelectStepListener {
                override fun onReset() {
                    // A reset on back closes the whole hosting activity, not just this fragment.
                    requireActivity().finish()
                }

                override fun onSelectIndex(position: Int) {
                    showStep(binding, position)
                }
            }
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentDeliveryFormBinding {
        return FragmentDeliveryFormBinding.inflate(layoutInflater)
    }

    override val viewPager: ViewPager2
        get() = viewBinding.pagerStepper

    /**
     * initializeView reads this lateinit map, so it has to be assigned before the view is set up.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        steps = mapOf(
            Step(requireContext().getString(R.string.delivery_detail_toolbar_label)) to DetailDeliveryFragment(),
            Step(requireContext().getString(R.string.delivery_choose_courier_label)) to DeliveryOptionsFragment()
        )
    }

    private fun submitCurrentPage(binding: FragmentDeliveryFormBinding) {
        // With no adapter the lookup yields null, and the when below does nothing.
        val currentFragment = this.pageAdapter?.fragments?.get(binding.pagerStepper.currentItem)
        // Only the detail page can be submitted, so on courier options the button does nothing.
        when (currentFragment) {
            is DetailDeliveryFragment -> {
                if (currentFragment.submitIfValid()) {
                    showStepCallbacks(binding)
                }
            }
        }
    }

    private fun resetStepper() { }

    private fun showStepCallbacks(binding: FragmentDeliveryFormBinding) {
        activity?.hideKeyboard()

        // After a valid detail submit the listener gets index 1, which shows the courier page and
        // hides the button.
        binding.widgetStepper.nextStep {
            object : StepListener.ActiveStepListener {
                override fun onReset() {
                    resetStepper()
                }

                override fun onActiveIndex(position: Int) {
                    // The courier view model is reset each time a step becomes active, before its
                    // page is shown.
                    courierViewModel.reset()
                    showStep(binding, position)
                }
            }
        }
    }

    private fun showStep(binding: FragmentDeliveryFormBinding, index: Int) {
        binding.pagerStepper.currentItem = index

        // The action button is only shown on the first step.
        binding.navigationStepper.setVisibleOrGone(index == 0)
    }
}
