/*
 * Lets the user view and edit the customer name and phone number attached to a receipt. Setup
 * connects the phone field's contact button to a READ_CONTACTS request and observes the view
 * model's customer info, insert result, loading visibility and error events. It then asks the view
 * model to load any saved info for the receipt number in the fragment arguments. Saving checks
 * both fields locally and sends a CustomerInfoRequest only when neither field has an error and a
 * receipt number exists. A successful insert navigates up, and choosing a contact from the sheet
 * overwrites both fields.
 */
package module.feature.history.ui.customerinfo

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.ActionBaseFragment
import app.bottomsheet.DialogFactory
import app.confirmation.ValidationDialog
import app.fragment.showFragmentOnce
import app.history4.CustomerInfoModel
import app.launcher.IntentLauncher
import app.permission.PermissionRequester
import app.permission2.PermissionCallbacks
import app.receipt.ReceiptNavigator
import app.resources3.ResponseMetadata
import ui.extensions.observeWithCallback
import ui.extensions.spaceFilter
import id.branero.mila.R as AppR
import app.ui.paging.setSafeOnClickListener as setDebouncedClickListener
import app.validation.validatePhoneNumber
import contact.ContactSheet
import customerinfo.CustomerInfoFragmentArgs
import customerinfo.CustomerInfoViewModel
import id.branero.mila.history.R
import kotlinx.coroutines.launch
import module.domain.history.data.request.CustomerInfoRequest
import module.feature.history.databinding.FragmentInfoCustomerBinding
import module.feature.loading.BlockLoading
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import auth.pref.AppSession

class CustomerInfoFragment :
    ActionBaseFragment<FragmentInfoCustomerBinding, ReceiptNavigator>(){

    /**
     * Created lazily, so the requester is built only the first time the contact button asks for
     * permission.
     */
    private val contactHelper by lazy {
        PermissionRequester(this)
    }

    /**
     * Kept so that a dialog still on screen can be dismissed before a new one replaces it.
     */
    private var permissionDialog: ValidationDialog? = null
    private val parentViewModel by navArgs<CustomerInfoFragmentArgs>()
    private val customerRepository: AppSession by inject()

    private val viewModel: CustomerInfoViewModel by viewModel()
    /**
     * If the fragment has no activity at first access, the lazy value stays null, and showLoading
     * and hideLoading then do nothing for the fragment's lifetime.
     */
    private val loadingDialog: BlockLoading? by lazy {
        activity?.let { BlockLoading.create(it, "") }
    }
    /**
     * Any value other than View.VISIBLE, including View.INVISIBLE, hides the dialog.
     */
    private fun handleLoadingState(visibility: Int, message: String) {
        if (visibility == View.VISIBLE) {
            showLoading(message)
        } else {
            hideLoading()
        }
    }
    /**
     * Null when the arguments are missing or lack the key, and callers then skip both loading and
     * saving.
     */
    private fun getReceiptNumber(): String? {
        return arguments?.getString("EXTRA_RECEIPT_NUMBER_HISTORY")
    }
    /**
     * Shows every field error at once and submits only when both checks pass.
     */
    private fun submitForm() {
        var nameErrorMessage: CharSequence = ""
        // The name is trimmed before it is checked and before it is sent, while the phone text is
        // passed on exactly as typed.
        val sName = viewBinding.edtName.text.trim()
        val sPhoneNum = viewBinding.edtPhone.text
        // With no activity attached, the phone check yields an empty message and the number counts
        // as valid.
        val phoneErrorMessage: CharSequence = activity?.let { activity ->
            activity.validatePhoneNumber(sPhoneNum)
        } ?: ""

        // Example: "  Al " trims to "Al", which has length 2, so the customer name error is shown;
        // "Ali" passes.
        if (sName.trim().isEmpty() ) {
            nameErrorMessage = getString(AppR.string.mila_common_alert_msg_textfield_not_filled)
        }else if(sName.trim().length < 3){
            nameErrorMessage = getString(AppR.string.mila_common_textfield_alert_custname_error)
        }

        if (phoneErrorMessage.isNotEmpty()) {
            viewBinding.edtPhone.setErrorText(phoneErrorMessage)
        }
        if(nameErrorMessage.isNotEmpty()){
            viewBinding.edtName.setErrorText(nameErrorMessage)
        }
        if (phoneErrorMessage.isEmpty() && nameErrorMessage.isEmpty()) {
            // Without a receipt number, a valid form is not submitted and no message is shown.
            getReceiptNumber()?.let {
                val req = CustomerInfoRequest(
                    it, sName , sPhoneNum
                )
                viewModel.insertCustomerInfo(req)
            }
        }
    }

    /**
     * Opens this app's system details page, where the user can grant the contact permission after
     * a permanent denial.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }
    /**
     * Only the granted and permanently denied outcomes are handled in this callback object.
     */
    private fun requestContactPermission() {
        contactHelper.requestPermissions(Manifest.permission.READ_CONTACTS)
            .setDeniedListener(object : PermissionCallbacks {
                override fun onGranted() {
                    val title = getString(R.string.mila_history_custinfo_search_label_appbar)

                    val sheet = ContactSheet.newInstance(
                        title = title,
                        hint = getString(R.string.mila_history_custinfo_search_hint_searchbar)
                    )
                    // For an unknown contact the name field is cleared, while the phone number is
                    // still filled in.
                    sheet.setContactInfoCallback { with(this) {
                        val customerName = if (isUnknown) "" else name
                        fillFields(name = customerName, phone = phoneNumber)
                    } }
                    childFragmentManager.showFragmentOnce(sheet)
                }

                override fun onPermanentlyDenied() {
                    buildContactPermissionDialog()
                }
            })
    }
    override fun inflateBinding(container: ViewGroup?): FragmentInfoCustomerBinding =
        FragmentInfoCustomerBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentInfoCustomerBinding) {
        super.initializeView(binding)
        requireToolbarController().setNavigationIcon2(AppR.drawable.ic_arrow_left)
        var contactlistener = binding.edtPhone
        contactlistener.setDisplayRequired(false)
        contactlistener.setContactListener {
            requestContactPermission()
        }
        binding.edtName.setInputFilters(arrayOf(spaceFilter))
        binding.btnSave.setDebouncedClickListener {
           submitForm()
        }
        // The observers are registered before the load call below, so its result reaches
        // setCustomerInfo.
        observeWithCallback(viewModel.customerInfo to ::setCustomerInfo)
        observeWithCallback(viewModel.insertSuccess to ::showResult)
        observeWithCallback(viewModel.loadingVisibility to { visibility: Int ->
            handleLoadingState(visibility, getString(AppR.string.label_loading))
        })
        observeWithCallback(viewModel.errorEvent to ::showErrorDialog)
        getReceiptNumber()?.let {
            viewModel.getCustomerInfoByReceiptNumber(it)
        }
    }
    /**
     * Replaces whatever the user has already typed in both fields with the loaded record.
     */
    private fun setCustomerInfo(customerInfo: CustomerInfoModel) {
        viewBinding.edtPhone.setText(customerInfo.customerNumber)
        viewBinding.edtName.setText(customerInfo.customerName)
    }
    private fun fillFields(name: String, phone: String) {
        viewBinding.edtName.setText(name)
        viewBinding.edtPhone.setText(phone)
    }
    /**
     * Every error code shows the dialog, and only "401" and "100" trigger extra work in its
     * callback.
     */
    private fun showErrorDialog(error: ResponseMetadata){
        activity?.let { activity ->
            DialogFactory.showDialog(activity = activity, code = error.data, navigator = getNavigator()) {
                when (error.data) {
                    "401" -> {
                        // clearSession runs in a coroutine, and navigateHome is called right away
                        // without waiting for it to finish.
                        lifecycleScope.launch {
                            customerRepository.clearSession()
                        }
                        this.activity?.let { IntentLauncher.navigateHome(it) }
                    }
                    "100" -> {
                        this.activity?.let { IntentLauncher.openAppStore(it, "com.example.app") }
                    }
                }
            }
        }
    }

    private fun showLoading(message: String){
        loadingDialog?.apply {
            setMessage(message)
            show()
        }
    }

    /**
     * A false value leaves the user on the form.
     */
    private fun showResult(navigateBack: Boolean) {
        if (navigateBack) {
            findNavController().navigateUp()
        }
    }
    /**
     * Returns early when there is no activity, and a previous dialog is dismissed first so that
     * repeated denials do not stack dialogs.
     */
    private fun buildContactPermissionDialog() {
        val activity = activity ?: return
        permissionDialog?.let {
            if (it.isShowing) it.dismiss()
        }
        permissionDialog = ValidationDialog.show(
            activity,
            getString(AppR.string.mila_common_bottomsheet_label_contactpermission),
            getString(
                AppR.string.mila_common_bottomsheet_desc_contactpermission
            ),
            AppR.mipmap.il_large_graphicon_general_settings
        )
            .setPrimaryAction(
                getString(AppR.string.mila_common_bottomsheet_action_contactpermission_settings)
            ) { openAppSettings() }
            .setSecondaryAction(
                getString(AppR.string.mila_common_bottomsheet_action_contactpermission_cancel)
            ) {}
        permissionDialog?.show()
    }
    private fun hideLoading() = loadingDialog?.dismiss()

    companion object
}
