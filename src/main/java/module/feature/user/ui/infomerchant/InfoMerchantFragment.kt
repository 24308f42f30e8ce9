/*
 * Shows the merchant's and the logged-in user's account details, lets the user copy the MID and
 * NMID values, and reacts to loading and error states. initializeView attaches callbacks to the
 * view model's merchantInfo, userInfo, error and loadingVisibility streams before starting both
 * loads. Results fill the text views, loading states toggle a blocking loading dialog, and errors
 * open a dialog whose primary button retries, opens the app store or ends the session, depending
 * on the error code. The dialog field keeps at most one error dialog visible at a time.
 */
package module.feature.user.ui.infomerchant

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ActionBaseFragment
import app.bottomsheet.AppDialog
import app.bottomsheet.DialogFactory
import app.bottomsheet.DialogResult
import app.launcher.IntentLauncher
import app.resources.BaseSnackbar
import app.resources.BasicSnackbar
import app.settings.SettingsNavigator
import app.ui.paging.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import auth.pref.AppSession
import clipboard.copyToClipboard
import id.branero.mila.user.R
import kotlinx.coroutines.launch
import app.account.Merchant
import app.account.User
import module.feature.loading.BlockLoading
import module.feature.user.databinding.FragmentInfoMerchantBinding
import module.libraries.common.Error
import org.koin.android.ext.android.getKoin
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import user.merchant.InfoMerchantViewModel
import id.branero.mila.R as resCommon

class InfoMerchantFragment : ActionBaseFragment<FragmentInfoMerchantBinding, SettingsNavigator>() {
    
    /**
     * Holds the error dialog currently on screen so that a new error dismisses it instead of
     * stacking a second dialog on top.
     */
    private var dialog: AppDialog? = null
    
    private val viewModel: InfoMerchantViewModel by viewModel()
    
    /**
     * Used only to clear the session when a "401" error dialog is confirmed.
     */
    private val merchantRepository: AppSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(AppSession::class, null, null)
    }
    
    /**
     * Built once on first access; if the fragment has no activity at that moment the cached value
     * is null, and every later show or hide call does nothing.
     */
    private val loadingBlock: BlockLoading? by lazy {
        activity?.let { BlockLoading.create(it, "") }
    }
    
    override fun getSubtitle(): String = getString(R.string.mila_user_account_label_merchant_info)

    override fun inflateBinding(container: ViewGroup?): FragmentInfoMerchantBinding {
        return FragmentInfoMerchantBinding.inflate(layoutInflater)
    }
    
    override fun initializeView(binding: FragmentInfoMerchantBinding) {
        super.initializeView(binding)
        
        observeWithCallback(viewModel.merchantInfo to ::setMerchantInfo)
        observeWithCallback(viewModel.userInfo to ::setUserInfo)
        observeWithCallback(viewModel.error to ::showErrorDialog)
        // loadingVisibility carries an Int that handleLoadingState turns into showing or hiding
        // the loading dialog, always with the common loading label.
        observeWithCallback(viewModel.loadingVisibility to { resId: Int ->
            handleLoadingState(resId, getString(resCommon.string.label_loading))
        })
        
        viewModel.loadMerchantInfo()
        viewModel.loadUserInfo()
    }
    
    private fun setMerchantInfo(merchant: Merchant) {
        with(viewBinding) {
            txtMerchantName.text = merchant.merchantName
            txtOwner.text = merchant.ownerName
            
            // Merchant Address
            merchant.address?.let { address ->
                txtMerchantAddress.text = address.ifEmpty { "-" }
            }
            
            // MID
            merchant.shortCode?.let { mid ->
                if (mid.isNotEmpty()) {
                    // A null shortCode skips this whole block, so the text and button keep
                    // whatever state they already had; only a non-empty value shows the copy
                    // button.
                    txtMid.text = mid
                    btnCopyMid.show()
                    setupCopyButton(btnCopyMid, "MID", mid)
                } else {
                    // An empty value is displayed as "-" and the copy button is hidden, since
                    // there is nothing to copy.
                    txtMid.text = "-"
                    btnCopyMid.hide()
                }
            }
            
            // NMID
            merchant.nMid?.let { nmid ->
                if (nmid.isNotEmpty()) {
                    txtNmid.text = nmid
                    btnCopyNmid.show()
                    setupCopyButton(btnCopyNmid, "NMID", nmid)
                } else {
                    txtNmid.text = "-"
                    btnCopyNmid.hide()
                }
            }
        }
    }
    
    private fun setUserInfo(user: User) {
        with(viewBinding) {
            txtUsername.text = user.username
            txtPhone.text = user.msisdn
            txtEmail.text = user.email
        }
    }
    
    /**
     * The label serves both as the clipboard label and inside the confirmation message, e.g.
     * "MID". Each call replaces the button's previous click listener, so repeated merchant updates
     * copy the latest value.
     */
    private fun setupCopyButton(button: View, label: String, value: String) {
        button.setSafeOnClickListener {
            context?.let { ctx ->
                ctx.copyToClipboard(label, value)
            }
            showToast(getString(R.string.mila_user_account_merchantinfo_toast_title_success, label))
        }
    }
    
    private fun showErrorDialog(error: Error) {
        activity?.let { activity ->
            dialog?.takeIf { it.isShowing }?.dismiss()
            
            dialog = DialogFactory.showDialog(
                activity = activity,
                code = error.data,
                navigator = getNavigator()
            ) { buttonType ->
                if (buttonType == DialogResult.PRIMARY_ACTION) {
                    // Only the primary button acts. The listed codes retry both loads, "100" opens
                    // the store listing, "401" ends the session, and any other code just closes
                    // the dialog.
                    when (error.data) {
                        "400", "404", "408", "0333", "100007" -> {
                            viewModel.loadMerchantInfo()
                            viewModel.loadUserInfo()
                        }
                        "100" -> this@InfoMerchantFragment.activity?.let {
                            IntentLauncher.openAppStore(it, "id.branero.mila")
                        }
                        "401" -> {
                            lifecycleScope.launch {
                                // launch returns immediately, so the placeholder screen opens
                                // without waiting for clearSession to finish.
                                merchantRepository.clearSession()
                            }
                            this@InfoMerchantFragment.activity?.let {
                                IntentLauncher.openPlaceholder(it)
                            }
                        }
                        else -> { /* Do nothing */ }
                    }
                }
            }
        }
    }
    
    // A state of 0 means loading is in progress
    private fun handleLoadingState(resId: Int, message: String) {
        // For example, an emitted 0 shows the loading dialog and any other value, such as 1, hides
        // it.
        if (resId == 0) {
            showLoading(message)
        } else {
            hideLoading()
        }
    }
    
    private fun showLoading(message: String) {
        loadingBlock?.let { loading ->
            loading.setMessage(message)
            loading.show()
        }
    }
    
    private fun hideLoading() = loadingBlock?.dismiss()
    
    /**
     * Shows a basic snackbar; nothing appears if the fragment has no context.
     */
    private fun showToast(message: String) {
        context?.let { ctx ->
            BasicSnackbar(
                context = ctx,
                content = BaseSnackbar.Content(
                    message = message,
                    state = BaseSnackbar.State.BASIC
                )
            ).show()
        }
    }
}
