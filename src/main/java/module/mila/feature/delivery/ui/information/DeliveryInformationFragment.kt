/*
 * Shows one delivery order's details for the order id in the fragment arguments. It loads them
 * through DeliveryInformationViewModel and renders them as key-value rows built by
 * HistoryDetailForm. initializeView starts the first load and subscribes handlers for the details,
 * the loading state, the cancel result and errors. Pull-to-refresh, a local broadcast received
 * while resumed, and the error-state retry all call loadDeliveryInfo again. A confirmed cancel
 * that succeeds goes through onBackPressed, which opens the history detail screen when launched
 * from a push notification and otherwise finishes the activity.
 */
package module.mila.feature.delivery.ui.information

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ErrorHandlingFragment
import app.confirmation.ValidationDialog
import app.keytext.RowItem
import app.resources.BaseSnackbar
import app.resources.BasicSnackbar
import app.resources3.ResponseMetadata
import auth.pref.AppSession
import delivery.information.DeliveryInformationViewModel
import delivery.information.HistoryDetailForm
import kotlinx.coroutines.launch
import module.feature.history.ui.HistoryActivity
import module.libraries.common.model.KeyValueData
import module.mila.feature.delivery.databinding.FragmentDeliveryInformationBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.shimmer.ShimmerItemType
import id.branero.mila.delivery.R
import id.branero.mila.R as RCommon
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import app.ui.ext.setVisibleOrGone

class DeliveryInformationFragment : ErrorHandlingFragment<FragmentDeliveryInformationBinding, DeliveryInformationViewModel>() {

	override val viewModel: DeliveryInformationViewModel by viewModel()

	/**
	 * When this is null, no load runs and a confirmed cancel does nothing.
	 */
	private val orderId by lazy { arguments?.getString("EXTRA_ORDER_ID") }
	/**
	 * This is null when there are no arguments; onBackPressed compares it with true, so null acts
	 * as false.
	 */
	private val isFromPushNotif by lazy { arguments?.getBoolean("IS_FROM_PUSH_NOTIF", false) }

	/**
	 * Built on first use; if no activity is attached then, lazy keeps the null result and
	 * showCancelDialog shows nothing from then on.
	 */
	private val cancelDialog by lazy {
		activity?.let {
			ValidationDialog.show(
				context = requireContext(),
				title = getString(R.string.mila_delivery_bottomsheet_label_cancelorder),
				message = getString(R.string.mila_delivery_bottomsheet_desc_cancelorder),
				icon = RCommon.mipmap.il_general_caution
			).setPrimaryAction(
					action = getString(R.string.mila_delivery_bottomsheet_action_cancelorder_confirm),
					actionListener = { orderId?.let { v -> viewModel.cancelDelivery(v) } }
			).setSecondaryAction(
					action = getString(R.string.mila_delivery_bottomsheet_action_cancelorder_cancel),
					actionListener = {}
			)
		}
	}

	/**
	 * Besides the filter action, the intent must carry the boolean extra set to true before a
	 * refresh runs.
	 */
	private val refreshReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			if (intent?.getBooleanExtra("BROADCAST_REFRESH_DELIVERY", false) == true) {
				refreshOrder()
			}
		}
	}

	/**
	 * Handed to HistoryDetailForm so rows can show this snackbar after their content is copied.
	 */
	private val copyToast by lazy {
		context?.let {
			BasicSnackbar(
				it, BaseSnackbar.Content(
					message = getString(R.string.mila_delivery_success_copy_content),
					state = BaseSnackbar.State.BASIC
				)
			)
		}
	}

	override fun inflateBinding(container: ViewGroup?) = FragmentDeliveryInformationBinding.inflate(layoutInflater)

	override fun initializeView(binding: FragmentDeliveryInformationBinding) {
		with(viewModel) {
			orderId?.also { loadDeliveryInfo(it) }
			observeWithCallback(getDeliveryInfoLiveData() to ::handleDeliveryInformation)
			observeWithCallback(loadingVisibility to ::handleLoading)
			observeWithCallback(getCancelDeliveryResult() to ::handleCancelDelivery)
			observeWithCallback(events to ::handleGeneralError)
		}
		with(viewBinding) {
			keyValueView.bind(viewLifecycleOwner)
			buttonCancelDelivery.setOnClickListener { showCancelDialog() }
			swipeRefreshLayout.apply {
				setOnRefreshListener {
					// Stale rows, the cancel button and the spotlight are hidden until the
					// reload's result arrives.
					keyValueView.clear()
					buttonCancelDelivery.hide()
					textSpotlight.hide()

					loadDeliveryInfo()
				}
				isRefreshing = false
			}
			setupLayoutManager()
		}
	}

	override fun handleGeneralError(error: ResponseMetadata) {
		with(viewBinding) {
			// Only these codes, when they come with type GET_DELIVERY_INFO_TYPE, get the in-screen
			// error state. For example, "404" with any other type falls through to the base
			// handling.
			when (error.data) {
				"99",
				"400",
				"404",
				"408",
				"0333" -> when (error.type) {
					"GET_DELIVERY_INFO_TYPE" -> showErrorState(binding = this, error = error)
					else -> super.handleGeneralError(error)
				}
				else -> super.handleGeneralError(error)
			}
		}
	}

	override fun onBackPressed() {
		if (true == isFromPushNotif) {
			orderId?.also(::openHistory)
		} else requireActivity().finish()
	}

	private fun handleDeliveryInformation(data: KeyValueData?) {
		// This clear also runs for null data, so a null result leaves the rows empty and the
		// cancel button hidden.
		clearForm()
		if (null != data) with(viewBinding) {
			contentState.hide()
			// The cancel button is shown only when the order reports it can be cancelled.
			buttonCancelDelivery.setVisibleOrGone(data.trxData.isCancelAble)
			keyValueView.setFooterIdle()
			swipeRefreshLayout.isRefreshing = false

			HistoryDetailForm.Builder(historyDetail = data)
					.setHandleSpotlightAppearance(::handleSpotlightAppearance)
					.setSnackBarCopyInfo(copyToast)
					.build().apply {
						keyValueView.apply {
							customCollectionConfig = createFormSpec()
							formCollection = getAllItems()
						}
					}
		}
	}

	private fun handleCancelDelivery(result: Boolean) {
		// A successful cancel leaves the screen the same way the back action does.
		if (result) onBackPressed()
	}

	private fun handleLoading(loadingState: Int) {
		with(viewBinding) {
			// While pull-to-refresh is running its own indicator is shown instead of the shimmer
			if (!swipeRefreshLayout.isRefreshing) {
				// A state of 0 shows one shimmer placeholder and hides the rows. Any other value
				// stops the shimmer and shows the rows.
				if (0 == loadingState) {
					shimmerLoading.addLoadingItem(ShimmerItemType.DEFAULT, 1)
					keyValueView.hide()
				} else {
					shimmerLoading.stopShimmer()
					keyValueView.show()
				}
			}
		}
	}

	private fun handleSpotlightAppearance(type: Int, text: String) {
		with(viewBinding) {
			// A type of 0 shows the spotlight with the given text. Any other type hides it.
			if (type == 0) {
				textSpotlight.apply {
					show()
					this.text = text
				}
			} else textSpotlight.hide()
		}
	}

	private fun refreshOrder() {
		// Setting this first makes handleLoading skip the shimmer during this reload.
		viewBinding.swipeRefreshLayout.isRefreshing = true
		loadDeliveryInfo()
	}

	private fun showCancelDialog() {
		cancelDialog?.show()
	}

	private fun openHistory(receiptNumber: String) {
		Intent(activity, HistoryActivity::class.java).apply {
			putExtras(
				bundleOf(
					"EXTRA_RECEIPT_NUMBER_HISTORY" to receiptNumber,
					"EXTRA_IS_INVOICE" to true,
					"EXTRA_START_DESTINATION" to "detail-trx",
					"EXTRA_DIRECT_PAGE" to true
				)
			)
		}.also {
			startActivity(it)
			// Runs after startActivity, so the history screen replaces this one.
			finishWithResult()
		}
	}

	private fun loadDeliveryInfo() {
		orderId?.let(viewModel::loadDeliveryInfo)
	}

	private fun setupLayoutManager() {
		viewBinding.shimmerLoading.setLayoutManager(LinearLayoutManager(requireContext()))
	}

	private fun showErrorState(binding: FragmentDeliveryInformationBinding, error: ResponseMetadata) = with(binding) {
		swipeRefreshLayout.hide()
		contentState.show()
		// The retry callback restores the content and reloads the same order.
		handleErrorWithState(error, contentState) { _, _ ->
			contentState.hide()
			swipeRefreshLayout.show()

			loadDeliveryInfo()
		}
	}

	private fun clearForm() {
		// Assigning an empty list removes every row currently bound to keyValueView.
		val list = arrayListOf<RowItem>()
		list.clear()
		with(viewBinding) {
			keyValueView.formCollection = list
			buttonCancelDelivery.setVisibleOrGone(false)
		}
	}

	private fun finishWithResult() {
		// The session is fetched from Koin at call time. The flag is written in a coroutine, and
		// the activity then finishes with RESULT_OK for its caller.
		val session by inject<AppSession>()
		lifecycleScope.launch {
			session.setBoolean("IS_MENU_HOME_HISTORY", true)
		}
		activity?.apply {
			setResult(Activity.RESULT_OK)
			finish()
		}
	}

	override fun onPause() {
		super.onPause()
		// Unregistering here, paired with registering in onResume, limits broadcast refreshes to
		// the time this fragment is resumed.
		context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(refreshReceiver) }
	}

	override fun onResume() {
		super.onResume()
		context?.let {
			LocalBroadcastManager.getInstance(it).registerReceiver(refreshReceiver, IntentFilter("BROADCAST_REFRESH_DELIVERY"))
		}
	}
}
