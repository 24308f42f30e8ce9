/*
 * Shows a delivery confirmation screen and passes a verified PIN on to the finish step. The
 * fragment observes the balance from its own view model. For each balance value, it rebuilds the
 * amounts and key-value list from the item held in the activity-scoped SaveLocationViewModel.
 * Tapping next first notifies the courier view model and then reads the session's PIN flag. When
 * that flag is set, a PIN dialog opens, and its result either cancels the activity or navigates to
 * the finish step with the PIN.
 */
package module.mila.feature.delivery.ui.confirmation

import android.app.Activity
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.base.BaseErrorFragment
import app.ui.base.ResultCallback
import app.delivery.balance.ConfirmationDeliveryViewModel
import delivery.courier.CourierViewModel
import app.delivery.ui.DeliveryNavigator
import app.delivery.ui.SaveLocationViewModel
import ui.extensions.observeWithCallback as observeData
import ui.extensions.show
import id.branero.mila.delivery.R
import app.ui.keyvalue.KeyValueSectionProvider
import kotlinx.coroutines.launch
import app.balance.Balance
import module.mila.feature.delivery.databinding.FragmentConfirmationDeliveryBinding
import module.mila.feature.delivery.ui.DeliveryActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel as sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import model2.PaymentStatus
import verifypin.PinVerifyFragment
import auth.pref.AppSession
import app.fragment.FragmentTransactionBuilder

internal class ConfirmationDeliveryFragment :
    BaseErrorFragment<FragmentConfirmationDeliveryBinding, DeliveryNavigator,
            ConfirmationDeliveryViewModel>() {

    /**
     * Activity-scoped, so the selected item set by other screens of the same activity is visible
     * here.
     */
    private val confirmationViewModel by sharedViewModel<SaveLocationViewModel>()
    private val deliveryViewModel by viewModel<ConfirmationDeliveryViewModel>()
    private val pinService by inject<AppSession>()
    /**
     * Lazy because requireActivity throws before the fragment is attached.
     */
    private val loaderDialog by lazy { FragmentTransactionBuilder(requireActivity()) }
    private val actionHandler by inject<CourierViewModel>()

    override fun inflateBinding(container: ViewGroup?) =
        FragmentConfirmationDeliveryBinding.inflate(layoutInflater)

    /**
     * Hands the fragment-scoped instance to the base class, so both use the same view model.
     */
    override val viewModel: ConfirmationDeliveryViewModel get() =
        deliveryViewModel

    override fun initializeView(binding: FragmentConfirmationDeliveryBinding) {
        super.initializeView(binding)
        binding.keyValueView.bind(viewLifecycleOwner)
        viewModel.apply {
            // The observer is registered before fetchBalance, so the loaded balance reaches
            // handleFillDataKeyPair.
            observeData(
                balance to this@ConfirmationDeliveryFragment::handleFillDataKeyPair
            )
            fetchBalance()
        }
        binding.btNext.setOnClickListener {
            actionHandler.onConfirmClicked()
            onConfirmationButtonClicked()
        }
    }

    private fun handleFillDataKeyPair(data: Balance) {
        // Clearing first keeps repeated balance emissions from stacking items. With no selected
        // item, the list stays empty and the labels keep their previous text.
        viewBinding.keyValueView.clear()
        confirmationViewModel.selectedKeyValue?.apply {
            // The status is stored as a string, so it is compared with the enum constant's name. A
            // match shows the warning and blocks confirmation.
            if (trxData.trxStatus == PaymentStatus.Insufficient.name) {
                viewBinding.infoWarning.show()
                viewBinding.btNext.isEnabled = false
            }

            viewBinding.tvDepositBalance.text =
                getString(
                    R.string.mila_delivery_confirmation_label_deposit_balance_rp,
                    data.depositBalance
                )

            viewBinding.tvTotal.text =
                getString(
                    R.string.mila_delivery_confirmation_label_deposit_balance_rp,
                    trxData.totalAmount
                )
            viewBinding.keyValueView.setFooterIdle()
            // Inside apply, this is the selected item, so the section provider is built from it
            // and supplies both the template config and the items.
            KeyValueSectionProvider.Builder(this).build().apply {
                viewBinding.keyValueView.customCollectionConfig = createTemplateFactory()
                viewBinding.keyValueView.formCollection = getAllItems()
            }
        }
    }

    private fun onConfirmationButtonClicked() {
        lifecycleScope.launch {
            val isUseAppPin = pinService.getBoolean("USER_HAS_PIN")
            if (isUseAppPin) {
                loaderDialog.withFeature(PinVerifyFragment(),
                    callback = {
                        object : ResultCallback<CharArray> {
                            override fun onResult(data: CharArray) {
                                // The CharArray is turned into a String both for the comparison
                                // and for the PIN passed on.
                                when (String(data)) {
                                    // "-1" signals that the PIN entry was cancelled
                                    "-1" -> {
                                        activity?.setResult(Activity.RESULT_CANCELED)
                                        activity?.finish()
                                    }
                                    else -> {
                                        sendPinResult(String(data))
                                    }
                                }
                            }

                        }
                    })

                (activity as DeliveryActivity).binding.toolbar.elevation = 0f
                (activity as DeliveryActivity).supportActionBar?.elevation =
                    0f
            }
        }
    }

    private fun sendPinResult(pinCode: String?) {
        // The PIN travels to the finish step in a bundle under the key EXTRAS_PIN.
        requireAction().navigateToFinish(
            bundleOf("EXTRAS_PIN" to pinCode)
        )
    }
}
