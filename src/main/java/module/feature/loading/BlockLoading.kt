/*
 * Shows a modal loading dialog with a message on a transparent, untitled window. The message
 * constructor, usually reached through create(), sets the dialog up, and create() returns null
 * instead of throwing when inflation or resources fail. While attached to a window, the dialog
 * observes its context's lifecycle owner and dismisses itself on ON_DESTROY.
 */
package module.feature.loading

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.InflateException
import android.view.LayoutInflater
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.helpers.findLifecycleOwner
import resources.R
import java.io.FileNotFoundException
import java.lang.reflect.InvocationTargetException
import module.feature.loading.databinding.ViewTemplateBlockLoadingBinding

class BlockLoading(
    context: Context
) : Dialog(context), LifecycleEventObserver {

    /**
     * Inflated on first access, which is setupDialog in the message constructor.
     */
    private val binding: ViewTemplateBlockLoadingBinding by lazy {
        ViewTemplateBlockLoadingBinding.inflate(LayoutInflater.from(context), null, false)
    }

    /**
     * When null, nothing is observed and the dialog closes only through dismiss or cancel.
     */
    private val lifecycleOwner: LifecycleOwner? by lazy {
        context.findLifecycleOwner()
    }

    constructor(
        context: Context,
        message: String,
        isCancelable: Boolean = true
    ) : this(context) {
        setupDialog(
            isCancelable = isCancelable,
            message = message
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observation lasts only while the dialog is attached; detaching removes it again.
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    companion object {

        /**
         * Callers must handle a null result; exception types not listed here still propagate.
         */
        fun create(
            context: Context,
            message: String = context.getString(R.string.cu_loading_label_default_loading)
        ): BlockLoading? = try {
            BlockLoading(context, message)
        } catch (_: FileNotFoundException) {
            null
        } catch (_: InvocationTargetException) {
            null
        } catch (_: InflateException) {
            null
        } catch (_: Resources.NotFoundException) {
            null
        }
    }

    private fun setupDialog(
        isCancelable: Boolean,
        message: String
    ) {
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        setCancelable(isCancelable)
        // One flag covers both the back key and taps outside the dialog.
        setCanceledOnTouchOutside(isCancelable)
        binding.message.text = message
    }

    fun setMessage(message: String) {
        binding.message.text = message
    }

    /**
     * The guard makes ON_DESTROY and repeated calls on a hidden dialog do nothing.
     */
    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Do not show Loading if no longer on activity.
            dismiss()
        }
    }
}
