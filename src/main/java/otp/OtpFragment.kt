/*
 * Shows a one-time-code entry screen that uses either a custom numeric keyboard or the system
 * keyboard, depending on a keyboard type string. initializeView wires everything in a fixed order:
 * it reads the type, sets the code length, shows the matching input, then attaches listeners and
 * observers. The view model's state stream drives the UI. A completed entry goes to the view
 * model's handleStatus. A Success state leads to onOtpComplete, which waits briefly and then hands
 * the code to resultCallback. Most methods branch on keyboardType to pick otpField (custom) or
 * otpNativeField (native).
 */
package otp

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base2.BaseActionFragment
import app.ui.bind.setTextOrHide
import com.chaos.view.PinView
import coroutine.delayedAction
import app.ui.ext.setGone
import app.ui.ext.setVisible
import app.ui.ext.setVisibleOrGone
import app.image.GlideImageLoader
import app.image.ImageLoader
import keyboard.KeyboardType
import module.feature.otp.databinding.ViewTemplateOtpBinding
import ui.extensions.hideKeyboard
import ui.extensions.showKeyboard
import id.branero.mila.R
import app.navigation.PageNavigator
import textwatch.onTextChanged

/**
 * The code checks only "keyboard_custom" and "keyboard_native". Any other value hides the custom
 * keyboard and both fields, but still raises the system keyboard and binds to the native field.
 */
open class OtpFragment<Router : PageNavigator>(
    private var keyboardType: String = "keyboard_custom"
) : BaseActionFragment<ViewTemplateOtpBinding, CharArray, Router>(),
    OtpCallback {

    private var layoutId: Int = R.layout.il_input_otp

    open val viewModel: OtpViewModel by viewModels()
    private val helper: ImageLoader by lazy { GlideImageLoader() }
    /**
     * This value is passed to the view model through setAttempts before any observer is attached.
     */
    private var maxLength: Int = 6
    /**
     * This flag is set by onOtpComplete and cleared by submitOtp, so only one delayed submit is
     * pending at a time.
     */
    private var isSubmitting = false

    override fun initializeView(binding: ViewTemplateOtpBinding) {
        super.initializeView(binding)
        // The "keyboard_type" argument overrides the constructor value. It must be read first,
        // because every later setup step branches on it.
        arguments?.getString("keyboard_type")?.let {
            keyboardType = it
        }

        applyMaxLength()
        setupKeyboard(binding)
        setupListeners(binding)
        setupInputs(binding)
        // post defers the scroll until after layout, when fullScroll can see the content's
        // measured height.
        viewBinding.otpContent.root.scrollToBottom()
    }

    private fun applyMaxLength() {
        viewModel.setAttempts(maxLength)
    }

    private fun setupKeyboard(binding: ViewTemplateOtpBinding) {
        binding.otpKeyboard.setVisibleOrGone(keyboardType == "keyboard_custom")
        binding.otpContent.otpNativeField.setVisibleOrGone(keyboardType == "keyboard_native")
        binding.otpContent.otpField.setVisibleOrGone(keyboardType == "keyboard_custom")

        if (keyboardType == "keyboard_custom") {
            binding.otpKeyboard.apply {
                setKeyboard(KeyboardType.Numeric)
                setup {
                    // Each custom-keyboard input replaces the whole text of otpField, so the
                    // keyboard is the only source of that field's contents.
                    binding.otpContent.otpField.setText(it, TextView.BufferType.EDITABLE)
                }
            }
        } else {
            binding.otpContent.otpNativeField.apply {
                // Posting waits until the field is attached before the system keyboard is
                // requested.
                post { context.showKeyboard() }
            }
        }
    }

    private fun setupListeners(binding: ViewTemplateOtpBinding) {
        // The view model is set ready and its retry count is reset before any observers or
        // listeners are attached.
        viewModel.setReady()
        viewModel.resetRetryCount()

        observeViewModel(binding)
        if (keyboardType == "keyboard_custom") {
            // Only the visible field reports completion, so handleStatus gets one completion
            // source.
            binding.otpContent.otpField.setCompleteListener(viewModel::handleStatus)
        } else {
            binding.otpContent.otpNativeField.setCompleteListener(viewModel::handleStatus)
        }
        binding.otpAction.setOnClickListener {
            viewModel.retry()
        }

        binding.closeButton.apply {
            visibility = getVisibility()
            // Closing hides the system keyboard after updateVisibility runs.
            setOnClickListener {
                updateVisibility()
                context.hideKeyboard()
            }
        }
    }

    private fun setupInputs(binding: ViewTemplateOtpBinding) {
        setupOtpFieldListener(binding)
        observeState()
    }

    private fun observeState() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. Each state
        // maps to exactly one UI method.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OtpState.Ready -> hideError()
                is OtpState.Running -> showLoading()
                is OtpState.Success -> onOtpComplete(state.otp)
                is OtpState.OtpTimerChange -> showResendTimer(state.timer)
                is OtpState.RetryLimitReached -> showMaxRetryError()
                is OtpState.ErrorInvalidOtp -> showFieldError(state.otp)
                is OtpState.Expired -> showRetryCount()
                is OtpState.Retrying -> showOtpTimer()
                is OtpState.ErrorState -> showError(state.message)
            }
        }
    }

    private fun observeViewModel(binding: ViewTemplateOtpBinding) {
        viewModel.title.observe {
            if (it.isNotEmpty()) {
                binding.appbarTitle.setText(it)
            }
        }

        viewModel.hintRes.observe {
            helper.loadFromResource(binding.otpContent.illustration, it, requireContext(),)
        }

        viewModel.error.observe {
            binding.otpContent.otpError.setText(it)
        }

        viewModel.description.observe {
            binding.otpContent.title.setText(it)
        }

        // This writes the same title view as description, so whichever of the two emits later
        // wins.
        viewModel.message.observe { phone ->
            binding.otpContent.title.text = getString(R.string.cu_otp_title, phone)
        }

        viewModel.buttonEnabled.observe {
            binding.containerOtpMessage.setVisibleOrGone(it)
        }

        // The PinView's cell count follows attempts, applied to whichever field matches the
        // keyboard type.
        viewModel.attempts.observe {
            val inputField: PinView =
                if (keyboardType == "keyboard_custom") binding.otpContent.otpField else binding.otpContent.otpNativeField
            inputField.setItemCount(it)
        }
    }

    private fun setupOtpFieldListener(binding: ViewTemplateOtpBinding) {
        var inputField: PinView
        if (keyboardType == "keyboard_custom") {
            inputField = binding.otpContent.otpField
        } else {
            inputField = binding.otpContent.otpNativeField
        }
        inputField.onTextChanged {
            // Only non-empty text hides the error. Clearing the field leaves any shown error in
            // place.
            if (text.toString() != "") {
                binding.otpContent.otpError.setGone()
            }
        }
    }

    private fun ScrollView.scrollToBottom() = post { fullScroll(View.FOCUS_DOWN) }

    override fun showError(message: String) {
        val content = viewBinding.otpContent
        // The field's invalid highlight follows the error view's visibility after setTextOrHide.
        // So a message that leaves the error hidden also clears the highlight.
        content.otpError.setTextOrHide(message)
        if (keyboardType == "keyboard_custom") {
            content.otpField.setErrorInvalid(content.otpError.isVisible)
        } else {
            content.otpNativeField.setErrorInvalid(content.otpError.isVisible)
        }

        content.scrollView.scrollToBottom()
    }

    override fun showMaxRetryError() {
        val message = getString(R.string.cu_otp_form_max_retry)
        showError(message)
    }

    /**
     * The retry action text is formatted with the current and maximum retry counts from the view
     * model's model.
     */
    override fun showRetryCount() {
        val text = getString(
            R.string.cu_otp_form_retry_action,
            viewModel.model.retryCount,
            viewModel.model.retryCountMax
        )
        showRetryText(text)
    }

    override fun hideError() {
        viewBinding.otpContent.otpError.setGone()
    }

    override fun showFieldError(pin: CharArray) {
        // Every invalid-code case shows the same message, whatever the entered pin is.
        val message = getString(R.string.cu_otp_field_error)
        showError(message)
    }

    override fun showOtpTimer() {
        // The timer and the retry action are shown one at a time, and showRetryText reverses this.
        viewBinding.otpMessageTimer.setVisible()
        viewBinding.otpAction.setGone()
    }

    private fun showRetryText(text: String) {
        viewBinding.otpMessageTimer.setGone()
        viewBinding.otpAction.setVisible()
        viewBinding.otpAction.setText(text)
    }

    override fun showResendTimer(timer: String) {
        // The timer string is inserted into the resend message before the fixed range is coloured.
        val fullText = getString(R.string.cu_otp_link_button_resend, timer)
        viewBinding.otpMessageTimer.setText(buildColoredText(fullText))
    }

    // Colours a fixed character range of the message; the range depends on its wording
    private fun buildColoredText(text: String): SpannableStringBuilder {
        val color = ContextCompat.getColor(requireActivity(), R.color.otp_error_color)
        return SpannableStringBuilder(text).apply {
            // For example, a text containing "wait" colours characters 16 to 20, since the end
            // index 21 is exclusive; any other text colours 7 to 11. The text must be at least 21
            // or 12 characters long, because setSpan rejects an end beyond the text.
            if (text.contains("wait")) {
                setSpan(ForegroundColorSpan(color), 16, 21, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            } else {
                setSpan(ForegroundColorSpan(color), 7, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
    }

    override fun onOtpComplete(otp: CharArray) {
        // Ignore further completions until the delayed submit has run
        if (isSubmitting) return
        isSubmitting = true

        // A 250 ms pause passes before the keyboard is reset and the code is submitted.
        val delayMillis = 250L
        // delayedAction builds an action tied to lifecycleScope, and the trailing () starts it
        // immediately.
        delayedAction(delayMillis, lifecycleScope) {
            resetKeyboard()
            submitOtp(otp)
        }()
    }

    override fun submitOtp(otp: CharArray) {
        notifyOtpResult(otp)
        // The flag is cleared only after the result is delivered, so a later Success state can
        // submit again.
        isSubmitting = false
    }

    override fun resetKeyboard() {
        viewBinding.otpKeyboard.handleLongPress()
    }

    override fun notifyOtpResult(otp: CharArray) {
        // If no resultCallback is set, the code is dropped without notice.
        resultCallback?.onResult(otp)
    }

    override fun inflateBinding(container: ViewGroup?): ViewTemplateOtpBinding {
        // Passing false leaves the inflated root unattached to the container.
        return ViewTemplateOtpBinding.inflate(layoutInflater, container, false)
    }

    companion object
}
