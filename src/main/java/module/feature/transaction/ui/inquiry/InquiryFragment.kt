/*
 * Shows a transaction inquiry's items and the user's deposit balance, then asks for a PIN or a
 * password before moving to the end-transaction screen. The Inquiry comes from the fragment
 * arguments. The view model supplies error, loading and balance values, and is refreshed on every
 * resume. Confirming opens a PIN dialog when the session's USER_HAS_PIN flag is set; otherwise it
 * starts a password activity whose result comes back through onActivityResult. Both paths send
 * product code, invoice ID and the secret through navigateToEndTrx.
 */
package module.feature.transaction.ui.inquiry

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import id.branero.mila.common.utils.ActivityUtils
import id.branero.mila.transaction.R
import module.domain.balance.domain.model.Balance
import module.domain.session.data.local.Session
import module.domain.transactions.domain.model.Inquiry
import module.domain.transactions.domain.model.TrxData
import module.feature.transaction.databinding.FragmentInquiryBinding
import module.feature.transaction.di.injectFeature
import module.feature.transaction.ui.TransactionActivity
import module.feature.transaction.ui.adapter.InquiryAdapter
import module.feature.verification.ui.password.CheckPasswordActivity
import module.feature.verification.ui.pin.PinDialog
import module.libraries.common.Error
import module.libraries.common.base.BaseFragment
import module.libraries.common.extension.handle
import module.libraries.common.extension.show
import module.libraries.common.widget.LoadingDialog
import module.libraries.common.widget.error.ErrorDialog
import module.libraries.dialog.callback.ResultCallback
import module.libraries.dialog.helper.DialogHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The init block runs injectFeature at construction, so its modules load before the viewModel and
 * inject delegates are first read.
 */
class InquiryFragment : BaseFragment<FragmentInquiryBinding>() {
  init {
    injectFeature()
  }

  private val viewModel: InquiryViewModel by viewModel()
  private val session: Session by inject()
  /**
   * Read lazily from the arguments. It is null when there are no arguments or the key is absent;
   * then nothing is listed and navigation sends empty product code and invoice ID.
   */
  private val inquiry by lazy { arguments?.getParcelable<Inquiry>("EXTRA_DATA_INQUIRY") }
  /**
   * These are lazy because requireContext and requireActivity throw until the fragment is
   * attached.
   */
  private val loadingDialog by lazy { LoadingDialog.create(requireContext()) }
  private val errorDialog by lazy { ErrorDialog.create(requireContext()) }
  private val dialogHelper by lazy { DialogHelper(requireActivity()) }

  private val adapter = InquiryAdapter()

  override fun isToolbarHidden(): Boolean {
    return false
  }

  override fun inflateBinding(container: ViewGroup?): FragmentInquiryBinding {
    return FragmentInquiryBinding.inflate(layoutInflater)
  }

  override fun setupViews(binding: FragmentInquiryBinding) {
    with(binding) {
      buttonConfirm.setOnClickListener {
        verifyPin()
      }
    }

    with(viewModel) {
      // The error handler is registered before the inquiry is bound and before the loading and
      // balance handlers.
      handle(error to ::showErrorDialog)
      bindInquiry(inquiry)
      handle(loading to ::setLoadingDialog)
      handle(depositBalance to ::showDepositBalance)
    }
  }

  private fun verifyPin() {
    // The same flag is read again in onActivityResult, so the password result only navigates while
    // the flag is still false.
    val hasPin = session.preferences().getBoolean("USER_HAS_PIN")
    when {
      hasPin -> {
        dialogHelper.showDialog(PinDialog()) {
          object : ResultCallback<CharArray> {
            override fun onResult(result: CharArray) {
              val pinString = String(result)
              // A result of "-1" cancels the transaction
              if (pinString == "-1") {
                // RESULT_CANCELED is set before finish so the host activity's caller receives the
                // cancellation.
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
              } else {
                val productCode = inquiry?.trxData?.productCode ?: ""
                val invoiceID = inquiry?.trxData?.invoiceId ?: ""
                navigateToEndTrx(
                  productCode = productCode,
                  invoiceID = invoiceID,
                  pin = pinString
                )
              }
            }
          }
        }
        (activity as TransactionActivity).viewBinding.toolbar.elevation = 0f
        (activity as TransactionActivity).supportActionBar?.elevation = 0f
      }
      // Together the two branches cover both flag values, so every tap opens either the dialog or
      // the password activity.
      !hasPin -> {
        activity?.let {
          val passwordIntent = Intent(it, CheckPasswordActivity::class.java)
          // The request code 12345 must match the branch in onActivityResult, or the password
          // result is ignored.
          startActivityForResult(passwordIntent, 12345)
        }
      }
    }
  }

  private fun navigateToEndTrx(
    productCode: String,
    invoiceID: String,
    pin: String? = null,
    password: String? = null
  ) {
    // Only one of pin and password is non-null, depending on the path that called this. Both keys
    // are always put in the bundle.
    findNavController().navigate(
      R.id.endtrx_fragment, bundleOf(
        "EXTRA_PRODUCT_CODE" to productCode,
        "EXTRA_INVOICE_ID" to invoiceID,
        "EXTRA_PIN" to pin,
        "EXTRA_PASSWORD" to password
      )
    )
  }

  private fun bindInquiry(inquiry: Inquiry?) {
    inquiry?.let {
      binding.recyclerView.apply {
        layoutManager = LinearLayoutManager(activity)
        adapter = this@InquiryFragment.adapter
      }

      adapter.setItems(it.items)

      // The status string is compared with the enum constant's name. For example, status
      // "Insufficient" shows the warning and disables confirm, so verifyPin cannot be reached.
      if (inquiry.trxData.status == TrxData.TrxStatus.Insufficient.name) {
        binding.infoWarning.show()
        binding.buttonConfirm.isEnabled = false
      }
    }
  }

  private fun setLoadingDialog(isLoading: Int) {
    loadingDialog.apply {
      // A value of 0 shows the dialog and any other value hides it.
      if (isLoading == 0) {
        showLoading()
      } else {
        hideLoading()
      }
    }
  }

  private fun showDepositBalance(balance: Balance) {
    binding.textDepositBalance.text = getString(
      R.string.mila_transactions_inquiry_label_deposit_balance_rp,
      balance.amount
    )
  }

  private fun showErrorDialog(error: Error) {
    // For codes other than "02" and "03", showError receives an empty title and message.
    var errorTitle = ""
    var errorMessage = ""
    when (error.code) {
      "02",
      "03" -> {
        errorTitle = getString(
          R.string.error_user_not_found_transaction_title
        )
        errorMessage = getString(R.string.error_user_not_found_transaction_message)
      }
    }

    // Codes "89" and "900" produce no dialog at all.
    if (error.code != "89" && error.code != "900") {

      errorDialog.showError(
        error.code,
        errorTitle,
        errorMessage,
        buttonText = getString(R.string.mila_transactions_finish_action_close)
      ) {

        // The callback receives a code. "03" clears the session before restarting, and codes with
        // no case just close.
        when (it) {
          "03" -> {
            session.clear()
            activity?.run {
              ActivityUtils.restartApp(this)
            }
          }

          "04" -> {
            activity?.run {
              ActivityUtils.openPlayStore(this)
            }
          }

          "05" -> {
            activity?.run {
              ActivityUtils.forceUpdate(this, "com.example.app")
            }
          }

          else -> {}
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // This also runs after returning from the password activity, so the balance is reloaded then
    // too.
    viewModel.refresh()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // RESULT_CANCELED finishes the host activity whatever the request code.
    when (resultCode) {
      Activity.RESULT_OK -> {
        when (requestCode) {
          12345 -> {
            data?.extras?.apply {
              val hasPin = session.preferences().getBoolean("USER_HAS_PIN")
              if (!hasPin) {
                // If the extra is missing, an empty password is passed on.
                val password = getString("PASSWORD_EXTRAS", "")
                val productCode = inquiry?.trxData?.productCode ?: ""
                val invoiceID = inquiry?.trxData?.invoiceId ?: ""
                navigateToEndTrx(
                  productCode = productCode,
                  invoiceID = invoiceID,
                  password = password
                )
              }
            }
          }
        }
      }
      Activity.RESULT_CANCELED -> {
        activity?.finish()
      }
    }
  }
}
