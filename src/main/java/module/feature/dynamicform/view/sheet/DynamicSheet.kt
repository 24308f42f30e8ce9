/*
 * Shows a DynamicView inside a sheet fragment and turns its submit into the sheet's result. On
 * submit, the sheet dismisses itself and then passes the id of the first form entry to the
 * callback.
 */
package module.feature.dynamicform.view.sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import app.media.picker.SheetCallback
import app.forms2.FormField
import app.forms2.SheetData
import module.feature.dynamicform.databinding.ViewInputSheetBinding
import module.feature.dynamicform.view.DynamicView
import module.libraries.core.sheet.BaseSheetFragment

class DynamicSheet(
    private var sheetData: SheetData,
    private val buildId: String,
    private var callback: SheetCallback
) :
    BaseSheetFragment<ViewInputSheetBinding>() {

    private fun configureSubmitListener(view: DynamicView) {
        view.setOnSubmitListener {
            dismiss()
            // The first form entry must be an InputField: any other type throws
            // ClassCastException, and an empty forms list throws IndexOutOfBoundsException.
            callback.invoke((it.forms[0] as FormField.InputField).id)
        }
    }

    private fun configureDynamicView(view: DynamicView) {
        configureSubmitListener(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindLayout(
        container: ViewGroup?,
        inflater: LayoutInflater
    ): ViewInputSheetBinding {
        return ViewInputSheetBinding.inflate(layoutInflater, container, false)
    }

    override fun initializeView(viewBinding: ViewInputSheetBinding) {
        with(viewBinding.dynamicFormView) {
            configureDynamicView(this)
        }
    }
}
