/*
 * Binds a masked phone-number form field to its inflated layout, setting the country code from the
 * item's pattern and, for strict items only, wiring value changes and a contact picker. Picking a
 * contact first asks for READ_CONTACTS through the permission requester. A grant opens the contact
 * sheet, whose result is written back into both the item and the field, while a denial or a
 * permanent denial shows one of two lazily built dialogs. The requester and the settings action
 * depend on the context resolving to a FragmentActivity host.
 */
package app.upload

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.confirmation.ValidationDialog
import app.form.field.FormFieldBinder
import app.forms2.FormField
import app.fragment.showFragmentOnce
import app.permission.PermissionRequester
import app.permission2.PermissionCallbacks
import app.ui.helpers.findFragmentActivity
import contact.ContactSheet
import module.feature.dynamicform.databinding.ViewInputPhoneNumberBinding
import module.libraries.widget.field.AbstractFieldView
import module.libraries.widget.field.WidgetFieldPhone
import resources.DrawableIds
import resources.StringIds

class PhoneNumberFieldBinder(context: Context, buildId: String) :
    FormFieldBinder<ViewInputPhoneNumberBinding, FormField.MaskedField>() {

    private val host: FragmentActivity? = context.findFragmentActivity()

    /**
     * Requires a FragmentActivity host: if findFragmentActivity returned null, the !! throws on
     * first access, which happens the first time a strict item's contact button is pressed.
     */
    private val permissionHelper: PermissionRequester by lazy { PermissionRequester(host!!) }

    private val contactPermissionText by lazy { context.getString(StringIds.cu_dynamic_label_contact_permission) }

    private val okLabel by lazy { context.getString(StringIds.cu_dynamic_label_ok) }

    private val cancelLabel by lazy { context.getString(StringIds.cu_dynamic_label_cancel) }

    private val permissionTitle by lazy { context.getString(StringIds.cu_dynamic_label_permission_title) }

    private val myContactLabel by lazy { context.getString(StringIds.cu_dynamic_label_form_my_contact) }

    private val notFoundState by lazy {
        ValidationDialog.create(
            context,
            permissionTitle,
            contactPermissionText,
            DrawableIds.il_large_graphicon_search_not_found
        ).setPrimaryAction(okLabel) as ValidationDialog
    }

    /**
     * Shown on permanent denial, when the system no longer prompts; the primary action opens the
     * system app-details settings screen for the package named package:<buildId>, and the
     * secondary action only dismisses.
     */
    private val deniedState by lazy {
        ValidationDialog.create(
            context,
            permissionTitle,
            contactPermissionText,
            DrawableIds.il_large_graphicon_search_not_found
        ).setPrimaryAction(okLabel) {
            host?.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { settingsIntent ->
                settingsIntent.data = Uri.parse("package:$buildId")
            })
        }.setSecondaryAction(cancelLabel) as ValidationDialog
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewInputPhoneNumberBinding {
        return ViewInputPhoneNumberBinding.inflate(inflater, parent, false)
    }

    private fun WidgetFieldPhone.createContactDialog(item: FormField.MaskedField): ContactSheet {
        item.contactType
        return ContactSheet.newInstance(context.getString(StringIds.cu_dynamic_label_form_my_contact))
    }

    /**
     * The sheet callback runs with the picked value as receiver; it is stored in the item first
     * and the field then shows item.value, so the field reflects what the item kept. With a null
     * host nothing is shown.
     */
    private fun showContactDialog(phone: WidgetFieldPhone, item: FormField.MaskedField, field: AbstractFieldView<*>) {
        phone.createContactDialog(item).also { sheet ->
            sheet.setCallback {
                item.updateValue(this)
                field.setText(item.value)
            }
            host?.supportFragmentManager?.showFragmentOnce(sheet)
        }
    }

    override fun bindExtra(field: AbstractFieldView<*>, item: FormField.MaskedField, identifier: String) {
        // Non-strict items get no change listener and no contact handler from this binder; for
        // strict items the cast throws ClassCastException if the field is not a WidgetFieldPhone.
        if (item.strict) {
            val phone = field as WidgetFieldPhone
            phone.onChangedListener {
                // Each edit stores the new text in the item and flags the item as modified.
                item.updateValue(this)
                item.setModified(true)
            }
            phone.setContactListener {
                permissionHelper.requestPermissions(Manifest.permission.READ_CONTACTS)
                    .setDeniedListener(object : PermissionCallbacks {

                        override fun onGranted() {
                            showContactDialog(phone, item, field)
                        }

                        // Ordinary denial: this dialog only offers OK, and the permission can be
                        // requested again on the next tap.
                        override fun onDenied() {
                            notFoundState.show()
                        }

                        override fun onPermanentlyDenied() {
                            deniedState.show()
                        }

                    })
            }
        }
    }

    override fun onBindBinding(binding: ViewInputPhoneNumberBinding) {
        binding.phoneNumberInput.also { field ->
            setFieldBase(field)
        }
    }

    override fun onBindItem(item: FormField.MaskedField, identifier: String) {
        binding.also {

            // The pattern must hold digits only: parseInt turns "65" into 65 and throws
            // NumberFormatException for empty or non-numeric text, before super.onBindItem has
            // run.
            it.phoneNumberInput.setCountryCode(Integer.parseInt(item.pattern))
        }
        super.onBindItem(item, identifier)
    }
}
