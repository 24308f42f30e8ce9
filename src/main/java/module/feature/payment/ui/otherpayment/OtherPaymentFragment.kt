/*
 * Shows a list of SofModel entries loaded by OtherPaymentViewModel, asks for an amount once one is
 * tapped, and then opens the waiting-payment screen through the navigator. The adapter's click
 * listener stores the tapped entry in selectedSof, and navigateToPayment later reads it from
 * there. initializeView sets up the list, subscribes to the loading, list and error streams, and
 * then requests the data. An error opens a dialog whose primary button acts according to
 * error.data.
 */
package module.feature.payment.ui.otherpayment

import app.payment.ui.OtherPaymentAdapter
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ActionBaseFragment
import app.ui.base.ResultCallback
import app.bottomsheet.AppDialog
import app.bottomsheet.DialogFactory
import app.bottomsheet.DialogResult
import ui.extensions.observeWithCallback
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher
import module.domain.payment.domain.model.SofModel
import module.feature.payment.databinding.FragmentOtherPaymentBinding
import module.feature.payment.ui.inputamount.InputAmountFragment
import module.libraries.common.Error
import app.payment.navigation.PaymentNavigator
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import auth.pref.AppSession
import app.fragment.FragmentTransactionBuilder
import app.analytics.ViewUtils
import po.OtherPaymentViewModel
import java.math.BigDecimal

class OtherPaymentFragment : ActionBaseFragment<FragmentOtherPaymentBinding, PaymentNavigator>() {
    /**
     * Keeps the last error dialog so that a new error dismisses it rather than stacking a second
     * one.
     */
    private var dialog: AppDialog?= null
    private val tag = OtherPaymentFragment::class.java.simpleName
    private var selectedSof: SofModel?= null
    private val viewModel: OtherPaymentViewModel by viewModel()

    /**
     * Resolved from Koin on first access; only the "401" dialog branch uses it.
     */
    private val paymentUseCase: AppSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AppSession>()
    }

    /**
     * Created once and reused, so the isAdded check in showAmountInput can block a second tap from
     * adding it again.
     */
    private val inputAmountFragment by lazy {
        InputAmountFragment(title = "Atur Nominal Transaksi", buttonTitle = "Lanjut")
    }

    private val adapter = OtherPaymentAdapter().apply {
        setItemClickListener { sof ->
            selectedSof = sof
            showAmountInput()
        }
    }

    private fun showAmountInput(){
        activity?.let {
            if (inputAmountFragment.isAdded) return@let
           FragmentTransactionBuilder(it).withFeature(inputAmountFragment){
               object: ResultCallback<BigDecimal>{
                   override fun onResult(result: BigDecimal) {
                       // toLong drops any fraction, so 1500.75 is passed as 1500.
                       navigateToPayment(result.toLong())
                       inputAmountFragment.updateVisibility()
                   }
               }
           }
        }

    }

    private fun navigateToPayment(amount: Long){
        val extra = Bundle()
        // selectedSof is set here in the usual flow, because the amount sheet opens only from an
        // item click.
        extra.putParcelable("EXTRA_SOF", selectedSof)
        extra.putLong("EXTRA_AMOUNT", amount)

        requireAction().openWaitingPayment(extra)
    }

    override fun inflateBinding(container: ViewGroup?): FragmentOtherPaymentBinding = FragmentOtherPaymentBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentOtherPaymentBinding) {
        super.initializeView(binding)
        activity?.let { ViewUtils.trackScreen(it, tag) }
        binding.recOtherPayment.layoutManager = LinearLayoutManager(activity)
        binding.recOtherPayment.adapter = adapter
        observeWithCallback(viewModel.loadingVisibility to this::loading)
        observeWithCallback(viewModel.sofList to this::setSofList)
        observeWithCallback(viewModel.error to this::showErrorDialog)

        // Called after the three observers are registered, so the first loading state, list or
        // error reaches them.
        viewModel.loadSofList()
    }

    private fun setSofList(list: List<SofModel>){
        adapter.replaceItems(list)
    }

    private fun showErrorDialog(error: Error){
        activity?.let {
            if (dialog != null && dialog?.isShowing == true){
                dialog?.dismiss()
            }
            // Only PRIMARY_ACTION starts a branch below; other button types do nothing here.
            dialog = DialogFactory.show(it, error.data, navigator = getNavigator()){ buttonType ->
                if (buttonType == DialogResult.PRIMARY_ACTION){
                    // Codes not listed below get no further action; "400", "404", "408", "0333"
                    // and "100007" reload the list.
                    when(error.data){
                        "100" -> {
                            activity?.let { host ->
                                IntentLauncher.openAppStore(
                                        host,
                                        "com.example.wallet"
                                )
                            }
                        }
                        "401" -> {
                            // The coroutine is not awaited, so openPlaceholder runs without
                            // waiting for clearSession to finish.
                            lifecycleScope.launch {
                                paymentUseCase.clearSession()
                            }
                            activity?.let { host -> IntentLauncher.openPlaceholder(host) }
                        }

                        "400",
                        "404",
                        "408",
                        "0333",
                        "100007" -> viewModel.loadSofList()
                    }
                }
            }
        }
    }

    private fun loading(visibility: Int){
        // Receives a View visibility constant straight from the loadingVisibility stream.
        viewBinding.prgLoading.visibility = visibility
    }
}
