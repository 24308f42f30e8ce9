/*
 * Gives bottom-sheet dialog fragments a shared setup driven by four open flags. onCreateDialog
 * builds a themed BottomSheetDialog that, once shown, applies the fullscreen, expandable and
 * draggable flags with the activity's display metrics. onCreateView inflates the subclass binding
 * and passes it to initializeView. onResume applies the security flag to both windows, and onStart
 * applies dimming and the status bar style. The fluent setters change the fullscreen and security
 * flags and take effect in these later callbacks.
 */
package module.libraries.core.sheet

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.helpers.configureBottomSheet
import app.ui.helpers.setDimBehind
import app.ui.helpers.setSecure
import resources.R

/**
 * Handles other types of sheet, and puts this behaviour on native [BottomSheetDialogFragment].
 * Controls the dim background and the secure window flag.
 */
abstract class BaseSheetFragment<T: ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, so reading viewBinding before then throws.
     */
    private var _viewBinding: T? = null
    val viewBinding: T
        get() = _viewBinding!!

    abstract fun bindLayout(container: ViewGroup?, inflater: LayoutInflater): T
    abstract fun initializeView(viewBinding: T)
    protected open var isExpandableSheet = false
    protected open var isFullscreenOnly = false
    protected open var isDraggable = true
    protected open var isSecurityFlag = true


    /**
     * Scopes observation to viewLifecycleOwner, so it is only usable after onCreateView and stops
     * when the view is destroyed.
     */
    protected fun <V> LiveData<V>.observe(
        function: (V) -> Unit
    ) {
        observe(viewLifecycleOwner) {
            function.invoke(it)
        }
    }

    override fun getTheme(): Int {
        return R.style.la_widget_sheet_modal
    }

    /**
     * Fullscreen sheets get no dim, so setFullscreen(true) makes this false and onStart then turns
     * off dim-behind and requests a light status bar.
     */
    protected open fun hasDimBackground(): Boolean {
        return !isFullscreenOnly
    }

    protected open fun hasSecurityFlag(): Boolean {
        return isSecurityFlag
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme from getTheme, so every sheet gets the same modal style unless a subclass
        // overrides it.
        val dialog = BottomSheetDialog(requireContext(), theme)

        // Applies the sheet configuration once the dialog is shown
        dialog.setOnShowListener { dialogInterface ->
            activity?.resources?.displayMetrics?.let { displayMetrics ->
                (dialogInterface as BottomSheetDialog).configureBottomSheet(
                    isFullscreenOnly,
                    isExpandableSheet,
                    isDraggable,
                    displayMetrics
                )
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = bindLayout(container, inflater)
        val rootView = viewBinding.root

        // Dim is cleared here, but onStart sets it again from hasDimBackground.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        initializeView(viewBinding)
        return rootView
    }

    override fun onResume() {
        // Applies to the host activity's window and the dialog's, and runs before super.onResume.
        activity?.window?.setSecure(hasSecurityFlag())
        dialog?.window?.setSecure(hasSecurityFlag())
        super.onResume()
    }

    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setDimBehind(hasDimBackground())

            // The light status bar flag exists only from API 23 onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Non-dimmed sheets ask for dark status bar icons, and dimmed ones reset the flags
                // to visible.
                decorView.systemUiVisibility = if (hasDimBackground()) View.SYSTEM_UI_FLAG_VISIBLE else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * Returns this for chaining, and the new value reaches both hasDimBackground and the
     * fullscreen argument given to configureBottomSheet.
     */
    fun setFullscreen(isFullscreen: Boolean): BaseSheetFragment<T> = apply {
        isFullscreenOnly = isFullscreen
    }

    /**
     * The argument is stored unchanged as isSecurityFlag, which hasSecurityFlag returns and
     * onResume passes to setSecure.
     */
    fun withSecurityFlag(isDisable: Boolean): BaseSheetFragment<T> = apply {
        isSecurityFlag = isDisable
    }

}
