/*
 * Runs a PIN entry screen where a numeric keyboard types into a PIN input widget, whose completion
 * listener passes validation results to PinViewModel. The fragment observes the view model's
 * streams to update the title, description, link button and error text. State events from the view
 * model lead to an error display, retry-count handling or a delayed submit. That submit clears the
 * input and hands the PIN to the result callback. initializeView sets up the views before the
 * observers, and isSubmitScheduled lets only one submit be queued at a time.
 */
package app.pin

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.coroutine.scheduleBackgroundChange
import keyboard.KeyboardType
import app.navigation.PageNavigator
import app.pin.PinViewModel.PinState
import app.pin2.PinResultListener
import app.pin2.PinValidator
import app.ui.base2.BaseActionFragment
import app.ui.bind.setTextOrHide
import app.ui.ext.setVisibleOrGone
import com.quararo.pin.R
import com.quararo.pin.databinding.ViewTemplatesPinBinding
import module.libraries.widget.pin.WidgetInputPin

open class PinFragment<router : PageNavigator> : BaseActionFragment<ViewTemplatesPinBinding, CharArray, router>(), PinView {

    /**
     * Set when onPinEntered queues a submit and cleared in submitPin after delivery. While it is
     * true, further Success states are ignored.
     */
    private var isSubmitScheduled = false

    // Create the delegate lazily for ViewModel
    open val viewModel: PinViewModel by createViewModelLazy(PinViewModel::class, { viewModelStore })

    private var pinInput: String = ""

    /**
     * Mirrors the view model's submitEnabled value and starts as true. It is read through
     * isPinEnabled each time a completion listener is bound or replaced.
     */
    private var pinEnabled: Boolean = true

    // Property to access pin enabled state
    open val isPinEnabled: Boolean
        get() = pinEnabled

    // Observers

    private fun observeButtonEnabled(viewModel: PinViewModel) {
        // The flag is stored before the listener is attached again, so replaceCompleteListener
        // receives the new isPinEnabled value.
        observe(viewModel.submitEnabled) { enabled ->
            setPinEnabled(enabled)
            viewBinding.pinContent.pinArea.attachPinStatusListenerTo()
        }
    }

    private fun observeDescription(binding: ViewTemplatesPinBinding, viewModel: PinViewModel) {
        observe(viewModel.subtitle) { message ->
            binding.pinContent.pinDesc.setTextOrHide(message)
        }
    }

    private fun setupLinkButton(binding: ViewTemplatesPinBinding) {
        val ctx = binding.pinLinkButton.resources.getString(R.string.cu_pin_link_button)

        binding.pinLinkButton.apply {
            setText(ctx)
            setOnClickListener {
                viewModel.resetState()
            }
        }
    }

    private fun observeTitle(binding: ViewTemplatesPinBinding, viewModel: PinViewModel) {
        observe(viewModel.title) { message ->
            binding.pinContent.pinTitle.setText(message)
        }
    }

    private fun observeLinkVisibility(binding: ViewTemplatesPinBinding, viewModel: PinViewModel) {
        // The link button follows the loading flag directly: it is visible while the flag is true
        // and hidden while it is false.
        observe(viewModel.loading) { visible ->
            binding.pinLinkButton.isVisible = visible
        }
    }

    private fun setupBackButton(binding: ViewTemplatesPinBinding) {
        binding.pinClose.setVisibility(getVisibility())
        binding.pinClose.setOnClickListener {
            updateVisibility()
        }
    }

    /**
     * Builds the same listener as attachPinInputListener but goes through replaceCompleteListener.
     * Accepted results go to handleStatus, and rejected ones show the validation error for the
     * rejected PIN.
     */
    private fun WidgetInputPin.attachPinStatusListenerTo() {
        this.replaceCompleteListener(isPinEnabled) {
            object : PinResultListener {
                override fun onResult(pinStatus: PinValidator.PinResult) {
                    viewModel.handleStatus(pinStatus)
                }

                override fun onError(pinStatus: PinValidator.PinResult.RejectedPinResult) {
                    showPinValidationError(pinStatus.pin)
                }
            }
        }
    }

    /**
     * Used once during view setup through bindCompleteListener, with the enabled flag as it stands
     * at that moment.
     */
    private fun WidgetInputPin.attachPinInputListener() {
        this.bindCompleteListener(isPinEnabled) {
            object : PinResultListener {
                override fun onResult(pinStatus: PinValidator.PinResult) {
                    viewModel.handleStatus(pinStatus)
                }

                override fun onError(pinStatus: PinValidator.PinResult.RejectedPinResult) {
                    showPinValidationError(pinStatus.pin)
                }
            }
        }
    }

    private fun setupPinViews(binding: ViewTemplatesPinBinding) {
        val editor = binding.pinContent.pinArea
        editor.isCursorVisible = false
        editor.attachPinInputListener()

        val keyboard = binding.pinKeyboard
        keyboard.setKeyboard(KeyboardType.Numeric)
        // Each keyboard change writes the full text into the PIN area. A non-empty value also
        // clears the previous error text, so an error stays visible only until typing resumes.
        keyboard.setup {
            if (it.isNotEmpty()) {
                binding.pinContent.pinError.setText("")
            }
            binding.pinContent.pinArea.setText(it, TextView.BufferType.EDITABLE)
        }

        // Scroll the content to its bottom once it is laid out
        val scrollView = binding.pinContent.root
        scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
    }

    private fun observeStatus() {
        // Loading needs no UI change. Reset goes through PinView.onNavigateToNext, which does
        // nothing unless a subclass overrides it.
        observe(viewModel.stateEvents) { state ->
            when (state) {
                is PinState.Loading -> Unit
                is PinState.PinData -> updatePinRetryCount(state.model)
                is PinState.Locked -> showMaxRetryError()
                is PinState.ErrorInvalidPin -> showPinValidationError(pin = state.pin)
                is PinState.ErrorState -> showError(state.message)
                is PinState.Success -> onPinEntered(state.pin)
                is PinState.Reset -> onNavigateToNext()
            }
        }
    }

    private fun observeViewModel(binding: ViewTemplatesPinBinding) {
        viewModel.emitLoading()
        // A local copy so that every observer helper below receives the same view model instance.
        val viewModel = viewModel
        observeTitle(binding, viewModel)
        observeErrorText(binding, viewModel)
        observeDescription(binding, viewModel)
        observeButtonEnabled(viewModel)
        observeLinkVisibility(binding, viewModel)
        setupBackButton(binding)
        setupLinkButton(binding)
    }

    private fun observeErrorText(binding: ViewTemplatesPinBinding, viewModel: PinViewModel) {
        // An empty pinInput value restores the default link button label from resources, and any
        // other value becomes the label.
        observe(viewModel.pinInput) { message ->
            if (message.isEmpty()) {
                val resources = requireActivity().resources
                val defaultMessage = resources.getString(R.string.cu_pin_link_button)
                binding.pinLinkButton.setText(defaultMessage)
            } else {
                binding.pinLinkButton.setText(message)
            }
        }
    }

    open fun showError(errorMessage: String) {
        val binding = viewBinding.pinContent

        binding.run {
            // The input is cleared first, so the error is shown over an empty PIN area.
            clearPinInput()
            pinArea.setErrorInvalid(true)
            pinError.setText(errorMessage)
            // scheduleBackgroundChange returns a function that the trailing () invokes at once.
            // With a 500 ms delay on lifecycleScope, the invalid background shows briefly before
            // the selected background returns, and the job is tied to the fragment's lifecycle.
            scheduleBackgroundChange(
                delayInMillis = 500L,
                coroutineScope = lifecycleScope,
                unit = {
                    pinArea.setSelectedBackground()
                },
            )()
        }
    }

    open fun showMaxRetryError() {
        viewBinding.pinContent.pinError.setText(
            getString(R.string.cu_pin_form_max_retry),
        )
    }

    open fun showPinValidationError(pin: CharArray) {
        // An empty or unset message falls back to the generic invalid-PIN text.
        val message = viewModel.message.value.orEmpty()
        if (message.isEmpty()) {
            val errorMessage = this@PinFragment.getString(R.string.cu_pin_form_invalid_message)
            showError(errorMessage)
        } else {
            showError(message)
        }
    }

    open fun updatePinRetryCount(model: PinModel) {
        val linkButton = viewBinding.pinLinkButton
        // Shown only when retryCount is 0: for example, a count of 0 makes it visible and a count
        // of 1 hides it.
        linkButton.setVisibleOrGone(model.retryCount == 0)
    }

    open fun onPinEntered(pin: CharArray) {
        // A second Success that arrives before the 250 ms block runs is dropped, so the PIN is
        // delivered once.
        if (!isSubmitScheduled) {
            isSubmitScheduled = true

            val binding = viewBinding.pinContent
            binding.run {
                pinArea.setErrorInvalid(false)
                pinError.setText("")
            }

            // After the delay the input is cleared and then the PIN is delivered. submitPin resets
            // the flag afterwards.
            scheduleBackgroundChange(
                delayInMillis = 250L,
                coroutineScope = lifecycleScope,
                unit = {
                    clearPinInput()
                    submitPin(pin)
                },
            )()
        }
    }

    open fun submitPin(pin: CharArray) {
        deliverPin(pin)
        // Reset only after delivery, so a later Success can schedule another submit.
        isSubmitScheduled = false
    }

    open fun clearPinInput() {
        // The keyboard's long-press handler serves as the clear action; onPause calls the same
        // handler.
        viewBinding.pinKeyboard.handleLongPress()
    }

    open fun deliverPin(pin: CharArray) {
        val callback = resultCallback
        // Nothing is delivered when resultCallback is null.
        callback?.onResult(pin)
    }

    open fun setPinEnabled(enabled: Boolean) {
        pinEnabled = enabled
    }

    override fun onPause() {
        super.onPause()
        // Entered digits are cleared on every pause, so the screen starts with empty input when it
        // resumes.
        viewBinding.pinKeyboard.handleLongPress()
    }

    override fun inflateBinding(container: ViewGroup?): ViewTemplatesPinBinding {
        // Passing false leaves the attaching of the root view to the caller.
        return ViewTemplatesPinBinding.inflate(layoutInflater, container, false)
    }

    override fun initializeView(binding: ViewTemplatesPinBinding) {
        // Views are wired before the observers, so the keyboard and the input listener exist when
        // the first emissions arrive.
        super.initializeView(binding)
        setupPinViews(binding)
        observeViewModel(binding)
        observeStatus()
    }

    companion object
}
