/*
 * Binds an ID form field that can be typed in or filled by scanning a barcode. Each edit writes
 * the value into the form item and marks it required. Tapping the scan control hides the keyboard
 * and asks for camera and storage permissions. If they are granted, a scanner fragment opens, and
 * its result callback replaces the field text with the barcode and then removes the scanner. If
 * they are denied or permanently denied, one of two lazily built dialogs is shown instead, and the
 * second one offers a way to the app's system settings page.
 */
package app.upload

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import app.confirmation.ValidationDialog
import app.form.field.FormFieldBinder
import app.forms2.FormField
import app.fragment.FragmentTransactionBuilder
import app.navigation.PageNavigator
import app.permission.PermissionRequester
import app.permission2.PermissionCallbacks
import app.scanner.ids.ScannerFragment
import app.ui.base.ResultCallback
import app.ui.helpers.findFragmentActivity
import module.feature.dynamicform.databinding.ViewFieldIdBinding
import module.libraries.widget.field.AbstractFieldView
import module.libraries.widget.field.WidgetFieldId
import paymerchant.scanner.model.ScannerResult
import resources.DrawableIds
import resources.StringIds
import network.interceptor.hideKeyboard

class FieldIdRenderer(
    context: Context, buildId: String,
) : FormFieldBinder<ViewFieldIdBinding, FormField.SimpleField>() {

    /**
     * Resolved once from the context at construction and may be null, so the keyboard and settings
     * calls use safe calls.
     */
    private val activity = context.findFragmentActivity()
    /**
     * Lazy, so the requester is created only when the scan control is first used.
     */
    private val permissionHelper: PermissionRequester by lazy { PermissionRequester(activity!!) }
    /**
     * Commits the scanner fragment when the permissions are granted.
     */
    private val transactionBuilder: FragmentTransactionBuilder by lazy { FragmentTransactionBuilder(activity!!) }

    private val scannerPermissionLabel by lazy { context.getString(StringIds.cu_dynamic_label_scanner_permission) }

    private val okLabel by lazy { context.getString(StringIds.cu_dynamic_label_ok) }
    private val cancelLabel by lazy { context.getString(StringIds.cu_dynamic_label_cancel) }

    private val permissionTitleLabel by lazy { context.getString(StringIds.cu_dynamic_label_permission_title) }

    /**
     * Shown on a plain denial. It has only an acknowledgement button and uses the same title,
     * message and image as searchDialog.
     */
    private val searchNotFoundDialog by lazy {
        ValidationDialog.create(
            context,
            permissionTitleLabel,
            scannerPermissionLabel,
            DrawableIds.il_large_graphicon_search_not_found,
        ).setPrimaryAction(okLabel)
    }

    /**
     * Shown on a permanent denial. The primary button opens the settings page and the secondary
     * one only cancels. Being lazy, each dialog is built once and reused on later shows.
     */
    private val searchDialog by lazy {
        ValidationDialog.create(
            context,
            permissionTitleLabel,
            scannerPermissionLabel,
            DrawableIds.il_large_graphicon_search_not_found,
        ).setPrimaryAction(okLabel) { _ ->
            // Opens the app's system settings page so the permissions can be granted there.
            activity?.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:$buildId"),
                ),
            )
        }.setSecondaryAction(cancelLabel)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewFieldIdBinding {
        return ViewFieldIdBinding.inflate(inflater, parent, false)
    }

    /**
     * The cast means this binder only works with a WidgetFieldId view, and any other field view
     * throws here.
     */
    override fun bindExtra(
        fieldView: AbstractFieldView<*>, item: FormField.SimpleField, screen: String,
    ) {
        (fieldView as WidgetFieldId).apply {
            onChangedListener {
                item.setValue(this)
                item.setRequired(true)
            }

            setScannerListener {
                // Keyboard is hidden before the permission prompt and the scanner cover the
                // screen.
                activity?.hideKeyboard()
                requestScannerPermission(this)
            }
        }
    }

    override fun onBindingCreated(binding: ViewFieldIdBinding) {
        setFieldBase(binding.fieldIdInputText)
    }

    /**
     * Takes the tapped widget so the scan result is written back into that widget.
     */
    private fun requestScannerPermission(fieldId: WidgetFieldId) {
        permissionHelper.requestPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ).setDeniedListener(
            object : PermissionCallbacks {
                override fun onGranted() {
                    // Focus is dropped so the input does not keep it while the scanner is in
                    // front.
                    binding.fieldIdInputText.clearFocus()

                    // Kept in a local so the callback can remove the same fragment instance that
                    // was committed.
                    val navigator = ScannerFragment<PageNavigator>()
                    transactionBuilder.commitFeature(navigator) {
                        object : ResultCallback<ScannerResult> {
                            override fun onResult(result: ScannerResult) {
                                // Clearing first makes the scan replace the text rather than add
                                // to it.
                                fieldId.clearText()
                                fieldId.appendText(result.barcode)
                                navigator.removeFragment()
                            }
                        }
                    }
                }

                override fun onDenied() {
                    searchNotFoundDialog.show()
                }

                override fun onPermanentlyDenied() {
                    searchDialog.show()
                }
            },
        )
    }
}
