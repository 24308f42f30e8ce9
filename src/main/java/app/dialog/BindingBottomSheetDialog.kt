/*
 * Base bottom sheet that builds its view binding during construction. It creates the binding,
 * hands it to bindView, sets its root as content, and on every show sets the sheet's peek height
 * to the full screen height. Subclasses supply the binding and the view wiring.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import androidx.viewbinding.ViewBinding
import app.resources3.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BindingBottomSheetDialog<VB : ViewBinding>(
    context: Context,
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {
    private var binding: VB? = null

    /**
     * Runs from the base init, before subclass property initializers, so createBinding and
     * bindView must not rely on subclass fields.
     */
    private fun setUpBinding() {
        binding = createBinding()
        bindView(binding!!)
        setContentView(binding!!.root)
        setOnShowListener { expandSheet(it) }
    }

    init {
        setUpBinding()
    }

    abstract fun createBinding(): VB

    abstract fun bindView(binding: VB)

    /**
     * Not null once construction finishes, because init always assigns it.
     */
    fun getBinding(): VB = binding!!

    private fun expandSheet(dialog: DialogInterface) {
        val bottomSheet: View? =
            (dialog as BottomSheetDialog).findViewById(
                R.id.design_bottom_sheet,
            )
        if (bottomSheet != null) {
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Uses the system display height, so the peek height covers the whole screen and the
            // sheet shows at full height when it opens.
            val actualHeight = Resources.getSystem().displayMetrics.heightPixels
            sheetBehavior.setPeekHeight(actualHeight)
        }
    }
}
