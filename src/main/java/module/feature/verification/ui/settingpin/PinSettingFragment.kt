/*
 * Runs PIN creation: the user enters a PIN and then a confirmation, and once both match, the
 * fragment asks PinViewModel to generate the PIN for the current session id. The base PinFragment
 * passes each entered PIN to onPinEntered. Its inherited viewModel controls the title, errors and
 * attempt limit, while viewModel2 makes the request. Results arrive through LiveData observed in
 * observeViewModel: success navigates onward, and failure drops the last entry and shows a dialog
 * whose code picks the follow-up. Some codes relaunch verification through pinLauncher, and its OK
 * result brings a new session id and restarts entry.
 */
package module.feature.verification.ui.settingpin

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.DialogFactory
import app.createpin.navigation.CreatePinNavigator
import app.di3.init
import app.launcher.IntentLauncher
import app.pin.PinFragment
import app.resources3.ResponseMetadata
import app.verification.nav.VerificationNavigator
import app.verification.pin.PINResult
import app.verification.pin.PinViewModel
import analytics.AnalyticStore
import analytics2.AnalyticAuthPinCreated
import auth.pref.AppSession
import com.quararo.pin.databinding.ViewTemplatesPinBinding
import ui.extensions.observeWithCallback
import id.branero.mila.verification.R
import kotlinx.coroutines.launch
import module.feature.verification.ui.VerificationActivity
import module.libraries.common.widget.LoadingDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PinSettingFragment : PinFragment<CreatePinNavigator>() {
    companion object

    @get:JvmName("logTag")
    private val tag: String = PinSettingFragment::class.java.simpleName

    private val viewModel2: PinViewModel by viewModel()

    /**
     * Index 0 holds the first PIN and index 1 the confirmation. A mismatch or a failed generation
     * removes the last entry, so the next input counts as a new confirmation.
     */
    private val pins: MutableList<String> = mutableListOf()
    /**
     * Taken from the fragment arguments in onCreate and replaced by the verification result; it
     * stays empty when neither supplies one.
     */
    private var sessionId: String = ""

    private val presenter by inject<AppSession>()

    /**
     * Built once on first use; handleCheckPINResult writes "Yes" or "No" into it and sends it.
     */
    private val stateHolder by lazy { AnalyticStore(AnalyticAuthPinCreated(), true) }

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.create(requireActivity())
    }

    private fun handleCheckPINResult(checked: Boolean){
        val value = if(checked) "Yes" else "No"
        stateHolder
            .update { it.pinCreated = value }
            .send()
    }

    override fun onPinEntered(pin: CharArray) {
        super.onPinEntered(pin)
        handleConfirmPin(String(pin))
    }

    private fun handleConfirmPin(pin: String) {
        // The first entry makes the size 1, and the loop below skips index 0. The second entry
        // makes the size 2, so index 1 is compared with index 0.
        if (pins.count() <= 2) {
            pins.add(pin)
            viewModel.setTitle(
                getString(R.string.mila_verifications_pin_label_confirm))
        }

        // Iterates over a snapshot because a mismatched confirmation is removed from the list
        pins.toList().forEachIndexed { index, _ ->
            if (index == 1) {
                // On a mismatch only the confirmation is removed, so the original PIN stays and
                // the user retypes just the confirmation.
                if (!pins[0].contentEquals(pins[index])) {
                    pins.removeAt(index)
                    viewModel.emitError(getString(R.string.mila_verifications_pin_alert_error_3))
                } else {
                    viewModel2.generatePin(
                        pin = pins[0],
                        rePin = pins[1],
                        sessionId = sessionId
                    )
                }
            }
        }
    }

    private val pinLauncher = registerForActivityResult(VerificationNavigator()) {
        onActivityResult(it)
    }

    /**
     * Only RESULT_OK with extras resets the state. Other codes or missing extras leave pins and
     * sessionId unchanged.
     */
    private fun onActivityResult(result: Pair<Int, Intent?>) {
        result.let { (resultCode, data) ->
            when (resultCode) {
                RESULT_OK -> {
                    data?.extras?.let {
                        val extras = it.getString("SESSION_ID_EXTRAS")
                        sessionId = extras ?: ""

                        pins.clear()
                        showCreatePin()
                    }
                }
            }
        }
    }

    private fun showCreatePin() {
        viewModel.setTitle(getString(R.string.mila_verifications_pin_label_create_pin))
        viewModel.setLoading(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()

        sessionId = arguments?.getString("SESSION_ID_EXTRAS") ?: ""

        // Back finishes the whole host activity instead of popping this fragment.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // This cast is unchecked, so the fragment must be hosted by VerificationActivity or it
        // throws ClassCastException.
        val activity = activity as VerificationActivity
        activity.setToolbarTitle(getString(R.string.mila_verifications_pin_label_create))
    }


    override fun initializeView(binding: ViewTemplatesPinBinding) {
        super.initializeView(binding)

        showCreatePin()

        observeViewModel()
    }

    private fun handleError(response: ResponseMetadata) {
        activity?.let {
            DialogFactory.showDialog(
                activity = it,
                code = response.data
            ) {
                // Runs from the dialog callback. "04" and "1916" restart verification, "401"
                // clears the session and opens the placeholder, "100006" goes home, and "100"
                // opens the store listing. Any other code only shows the dialog.
                when (response.data) {
                    "04", "1916" -> {
                        launchPinFlow()
                    }
                    "401" -> {
                        lifecycleScope.launch {
                            presenter.clearSession()
                        }
                        activity?.let { IntentLauncher.openPlaceholder(it) }
                    }
                    "100006" -> {
                        activity?.let { IntentLauncher.navigateHome(it) }
                    }
                    "100" -> {
                        activity?.let { IntentLauncher.openAppStore(it, "id.branero.mila") }
                    }
                }
            }
        }
    }

    private fun handleGeneratePin(result: PINResult) {
        when (result.isSuccess) {
            true -> {
                requireAction().navigateToSuccess()
            }
            false -> {
                // Drops the confirmation so the next entry is checked again against the stored
                // first PIN.
                pins.removeAt(pins.count().minus(1))
                result.error?.let { handleError(it) }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.setMaxAttempts(100)
        observeWithCallback(viewModel2.generatePinLiveData to ::handleGeneratePin)
        observeWithCallback(viewModel2.loadingVisibility to ::setLoadingDialog)
        observeWithCallback(viewModel2.loadingLiveData to ::handleCheckPINResult)
    }

    private fun launchPinFlow() {
        // The result comes back through pinLauncher into onActivityResult, which takes the new
        // session id.
        pinLauncher.launch(
            listOf(
                Pair("EXTRA_NAVIGATE_TO", 104),
                Pair("FOR_PIN_EXTRAS", true)
            )
        )
    }

    private fun setLoadingDialog(loading: Int) {
        // A value of 0 shows the dialog and any other value dismisses it.
        if (loading == 0) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    override fun showPinValidationError(pin: CharArray) {
        super.showPinValidationError(pin)
        // The rejected PIN is formatted into the error message.
        viewModel.emitError(getString(R.string.mila_verifications_pin_alert_error, String(pin)))
    }
}
