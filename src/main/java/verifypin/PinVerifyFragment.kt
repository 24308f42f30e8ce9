/*
 * Checks a PIN typed on the inherited PIN screen and routes the outcome. The typed PIN goes from
 * onPinEntered to pinViewModel.checkPin, and the result comes back through checkPinLiveData to
 * handleValidatePin. Status "00" hands the PIN to deliverPin; other statuses show error text and
 * may open a dialog or VerificationActivity. Verification runs as a two-step chain: startForResult
 * receives the first result, then verificationResultLauncher receives the second, which
 * handleVerificationResult acts on. Constructor arguments replace the fragment arguments in
 * onCreate, and observers are registered in initializeView, so results are handled only after the
 * view is set up.
 */
package verifypin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticStore
import analytics2.AnalyticAuthPinCreated
import auth.pref.AppSession
import app.blocking.BlockingModel
import app.bottomsheet.BlockingAction
import app.bottomsheet.BlockingErrorFactory
import app.bottomsheet.DialogFactory
import com.quararo.pin.databinding.ViewTemplatesPinBinding
import app.createpin.navigation.CreatePinNavigator
import app.di3.init
import ui.extensions.observeWithCallback
import id.branero.mila.verification.R
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher
import module.feature.verification.ui.VerificationActivity
import app.verification.pin.PINResult
import app.verification.pin.PinViewModel
import module.libraries.common.widget.LoadingDialog
import app.verification.nav.VerificationNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pin.PinFragment
import app.pin.PinModel
import app.resources3.ResponseMetadata
import app.sheet.SheetTransactionHost

/**
 * When argsBundle is non-null it replaces the fragment's arguments in onCreate.
 */
class PinVerifyFragment(private val argsBundle: Bundle? = null): PinFragment<CreatePinNavigator>() {

    companion object {
    }

    private val TAG = PinVerifyFragment::class.java.simpleName
    private val pinViewModel by viewModel<PinViewModel>()

    private val dialog: SheetTransactionHost by lazy {
        SheetTransactionHost(requireActivity())
    }

    /**
     * Read lazily, so a first read after onCreate sees the arguments from argsBundle; a missing
     * key yields false.
     */
    private val isFromInfoMitra: Boolean by lazy {
        arguments?.getBoolean("EXTRA_IS_FROM_INFO_MITRA") ?: false
    }

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.create(requireActivity())
    }

    private val controller: AppSession by inject()

    /**
     * Analytics record whose eventOrigin is set by whichever path leads to verification.
     */
    private val clientData: AnalyticStore<AnalyticAuthPinCreated> by lazy {
        AnalyticStore(AnalyticAuthPinCreated(), true)
    }

    /**
     * Second step of the chain: it is launched only from startForResult's callback, and its result
     * goes to handleVerificationResult.
     */
    private val verificationResultLauncher: ActivityResultLauncher<List<Pair<String, Any?>>> =
        registerForActivityResult(VerificationNavigator(), ::handleVerificationResult)

    /**
     * First step: receives the result of launchVerificationScreen, and the chain continues only on
     * RESULT_OK with non-null data.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // A missing session id becomes an empty string, so the second launch still
                    // happens.
                    val sessionId = it.getStringExtra("SESSION_ID_EXTRAS") ?: ""

                    verificationResultLauncher.launch(
                        listOf(
                            "EXTRA_NAVIGATE_TO" to 101,
                            "SESSION_ID_EXTRAS" to sessionId
                        )
                    )
                }
            }
        }

    /**
     * Returns early when detached, because requireActivity would throw. Code "1916" shows the
     * blocking dialog directly; any other code shows a DialogFactory dialog whose callback picks
     * an action by the same code.
     */
    private fun handleError(metadata: ResponseMetadata) {
        if (activity == null) {
            return
        }

        val code = metadata.code

        when (code) {
            "1916" -> {
                showErrorDialog(code)
                clientData.update {
                    it.eventOrigin = "Wrong PIN 3x"
                }
            }
            else ->
                DialogFactory.show(requireActivity(), code) {
                    when (code) {
                        "04", "1916" -> {
                            launchVerificationScreen()
                            clientData.update {
                                it.eventOrigin = "Wrong PIN 3x"
                            }
                        }
                        "100" -> {
                            activity?.let {
                                IntentLauncher.openAppStore(it, "id.branero.mila")
                            }
                        }
                        "401" -> {
                            // clearSession runs in lifecycleScope, so openPlaceholder is called
                            // without waiting for it to finish.
                            lifecycleScope.launch {
                                controller.clearSession()
                            }

                            activity?.let {
                                IntentLauncher.openPlaceholder(it)
                            }
                        }
                        "100006" -> {
                            activity?.let {
                                // Open homepage
                                IntentLauncher.navigateHome(it)
                            }
                        }
                        else -> {
                        }
                    }
                }
        }
    }

    override fun updatePinRetryCount(model: PinModel) {
    }

    override fun onPinEntered(pin: CharArray) {
        // The CharArray becomes a String here, and the answer arrives asynchronously through
        // checkPinLiveData.
        pinViewModel.checkPin(pin.concatToString())
    }


    /**
     * For status "1915" or "1913": countErr 2 gives the warning text, and other counts give the
     * wrong-PIN text. At countErr 3, verification also opens after a delay.
     */
    private fun handleValidatePin(result: PINResult) {
        if (result.isSuccess) {
            result.checkPin?.let { check ->
                val status = check.status
                if (status == "00") {
                    val pin = result.pin.toCharArray()
                    deliverPin(pin)
                    updateVisibility()
                } else if (status == "1915" || status == "1913") {
                    viewModel.setLoading(true)
                    viewModel.emitError(getString(if (check.countErr != 2) R.string.mila_verifications_pin_alert_wrong else R.string.mila_verifications_pin_alert_warning))
                    if (check.countErr == 3) {
                        // Posted to the main looper 900 ms later; openVerificationDelayed checks
                        // isAdded because the fragment may be detached by then.
                        Handler(Looper.getMainLooper()).postDelayed({ openVerificationDelayed() }, 900)
                    }
                } else {
                    // Only countErr 2 selects the warning text; for example, 1 or 3 give the
                    // wrong-PIN text. The status is then passed as the error code, with empty
                    // other fields.
                    viewModel.emitError(getString(if (check.countErr != 1 && check.countErr == 2) R.string.mila_verifications_pin_alert_warning else R.string.mila_verifications_pin_alert_wrong))
                    handleError(ResponseMetadata(check.status, "", ""))
                }
            }
        } else {
            // A failed result without an error object changes nothing.
            result.error?.let { handleError(it) }
        }
    }

    private fun openVerificationDelayed() {
        if (!isAdded) return
        val intent = Intent(activity, VerificationActivity::class.java)
        intent.putExtras(bundleOf("EXTRA_NAVIGATE_TO" to 103))
        // Uses request code 105; updateVisibility and deliverPin run right after starting the
        // activity, not when it returns.
        startActivityForResult(intent, 105)
        updateVisibility()
        deliverPin("-1".toCharArray())
    }

    private fun setupForgotPinAction() {
        // Sets the attempt limit and forgot-PIN label, then subscribes handleValidatePin and
        // setLoadingDialog to pinViewModel's live data.
        viewModel.setMaxAttempts(100)
        viewModel.setLoading(true)
        viewModel.setPinInput(getString(R.string.mila_verifications_pin_action_forgot_pin))
        with(pinViewModel) {
            this@PinVerifyFragment.observeWithCallback(checkPinLiveData to ::handleValidatePin)
            this@PinVerifyFragment.observeWithCallback(loadingVisibility to ::setLoadingDialog)
        }

    }

    private fun setupPinLabel() {
        viewModel.setTitle(getString(R.string.mila_verifications_pin_label_enter))
        viewModel.setLoading(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads arguments, such as isFromInfoMitra.
        if (argsBundle != null) arguments = argsBundle
        init()
        // The PIN input starts disabled.
        setPinEnabled(false)
    }

    override fun initializeView(binding: ViewTemplatesPinBinding) {
        super.initializeView(binding)
        setupPinLabel()
        setupForgotPinAction()
    }

    override fun onDestroyView() {
        // The cast requires the host to be an AppCompatActivity.
        super.onDestroyView()
        (activity as AppCompatActivity).supportActionBar?.elevation = 0f
    }

    override fun onResume() {
        // Elevation is reset on every resume as well as when the view is destroyed.
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.elevation = 0f
    }

    /**
     * Opens verification tagged with the "Transaksi" origin, unlike the error paths, which tag
     * "Wrong PIN 3x".
     */
    override fun onNavigateToNext() {
        launchVerificationScreen()
        clientData.update {
            it.eventOrigin = "Transaksi"
        }
    }

    private fun handleVerificationResult(m: Pair<Int, Intent?>) {
        // Only RESULT_OK acts: when opened from info mitra the host stays and visibility is
        // updated; otherwise the host activity finishes.
        when (m.first) {
            Activity.RESULT_OK -> {
                if (isFromInfoMitra) {
                    updateVisibility()
                } else {
                    activity?.finish()
                }
            }
            else -> {
            }
        }
    }

    private fun launchVerificationScreen() {
        activity?.let {
            val intent = Intent(it, VerificationActivity::class.java)
            // Code 104 together with the FOR_PIN flag; the result returns to startForResult.
            intent.putExtras(bundleOf("EXTRA_NAVIGATE_TO" to 104, "FOR_PIN_EXTRAS" to true))
            startForResult.launch(intent)
        }
    }

    private fun setLoadingDialog(state: Int) {
        // State 0 shows the loading dialog; any other value dismisses it.
        if (state == 0) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun showErrorDialog(code: String? = null, metadata: BlockingModel? = null) {
        if (activity == null) return
        // Only the primary action reacts, reopening verification; any other action just closes the
        // dialog.
        BlockingErrorFactory.show(requireActivity(), code, metadata) { action ->
            when (action) {
                BlockingAction.PRIMARY_ACTION -> launchVerificationScreen()
                else -> {}
            }
        }
    }
}
