/*
 * Shows the shipment methods offered for a delivery and lets the user pick one. The list is
 * fetched through the fragment's own view model, using form and address data held by the
 * activity-shared SaveLocationViewModel. Every resume resets the view model, builds a new adapter,
 * rebinds selection handling and fetches again. Picking a courier copies its type, partner code
 * and price onto the view model and enables Next. Next saves the courier through CourierViewModel
 * and starts an inquiry, whose result is stored on the shared view model before navigating to
 * confirmation. Matching HTTP error codes replace the content with a retry panel.
 */
package app.delivery

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseErrorFragment
import app.constants.ResponseCodes
import app.delivery.ui.DeliveryNavigator
import app.delivery.ui.SaveLocationViewModel
import app.delivery2.ShipmentMethodAdapter
import delivery.courier.CourierViewModel
import app.errors3.ErrorDialogMapper
import app.resources3.ResponseMetadata
import id.branero.mila.R
import module.feature.loading.BlockLoading
import module.libraries.common.model.KeyValueData
import delivery.model.OptionsModel
import module.mila.feature.delivery.databinding.FragmentDeliveryOptionsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel as sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.shimmer.ShimmerItemType
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import ui.recyclerview.spacing.LinearSpacingDecoration

class DeliveryOptionsFragment : BaseErrorFragment<FragmentDeliveryOptionsBinding, DeliveryNavigator, DeliveryOptionsViewModel>() {

    /**
     * Forwards to optionsViewModel so the base class and this fragment use one instance.
     */
    override val viewModel: DeliveryOptionsViewModel get() = optionsViewModel

    private lateinit var shipmentMethodAdapter: ShipmentMethodAdapter

    private val optionsViewModel: DeliveryOptionsViewModel by viewModel()

    private val shipmentViewModel: SaveLocationViewModel by sharedViewModel()

    private val stateViewModel: CourierViewModel by inject()

    /**
     * One instance is reused so the remove-then-add in setupRecycler targets the same object.
     */
    private val itemDecoration = LinearSpacingDecoration(0, 16, false)

    /**
     * Null when the fragment has no activity at first use, and then show and dismiss do nothing.
     */
    private val loadingDialog: BlockLoading? by lazy {
        activity?.let { BlockLoading.create(it,
            getString(R.string.label_loading)
        ) }
    }

    private fun refreshOptions() {
        // Reads the shared values at call time, so changes made on the address screen are picked
        // up on each resume or retry.
        viewModel.fetchShipmentModel(shipmentViewModel.deliveryForm, shipmentViewModel.secondaryAddress, shipmentViewModel.primaryAddress)
    }

    private fun onRetryClicked(binding: FragmentDeliveryOptionsBinding, view: View) {
        binding.errorState.root.hide()
        refreshOptions()
    }

    private fun handleInquiry(data: KeyValueData) {
        shipmentViewModel.selectedKeyValue = data
        // The selection is stored first so the confirmation screen can read it from the shared
        // view model.
        requireAction().navigateToConfirmation()
    }

    /**
     * Only View.VISIBLE shows the dialog; GONE or INVISIBLE both dismiss it.
     */
    private fun handleInquiryLoading(state: Int) {
        with(viewBinding) {
            val display = state == View.VISIBLE
            when(display) {
                true -> { loadingDialog?.show() }
                false -> { loadingDialog?.dismiss() }
            }
        }
    }

    /**
     * While loading, the error panel and content are hidden and two shimmer rows are added; only
     * populateData shows the content again, and false just stops the shimmer.
     */
    private fun handleLoading(state: Int) {
        with(viewBinding) {
            val display = state == View.VISIBLE
            when(display) {
                true -> {
                    errorState.root.hide()
                    rootContainer.hide()
                    shimmer.addLoadingItem(ShimmerItemType.DEFAULT, 2)
                }
                false -> { shimmer.stopShimmer() }
            }
        }
    }

    private fun populateData(list: List<OptionsModel.ShipmentModel>) {
        shipmentMethodAdapter.submitList(list)
        // The content is shown even when the list is empty.
        viewBinding.rootContainer.show()
    }

    private fun setupRecycler() {
        with(viewBinding) {
            // A new adapter on every resume starts with no selected item, so the total and Next
            // state come from the view model in bindShipmentMethods.
            shipmentMethodAdapter = ShipmentMethodAdapter(requireContext())
            shipmentMethods.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = shipmentMethodAdapter
                // Runs on every resume, so drop the decoration added before
                removeItemDecoration(itemDecoration)
                addItemDecoration(itemDecoration)
            }
        }
    }

    private fun bindShipmentMethods() {
        with(viewBinding) {
            // The payload is cast unchecked, so any payload that is not a CourierModel throws
            // ClassCastException.
            shipmentMethodAdapter.setPayloadCallback { _, payload ->
                val method = payload as OptionsModel.CourierModel
                shipmentMethodAdapter.updateSelection(method)
                btnNext.isEnabled = true
                viewModel.deliveryType = method.deliveryType
                viewModel.partnerCode = method.partnerCode
                // isBusy serves as the Next button's enabled state and is read back when the
                // screen is rebound.
                viewModel.isBusy = true
                viewModel.shipmentNumber = method.price
                total.text = method.price
            }
            btnNext.setOnClickListener(this@DeliveryOptionsFragment::onSubmitClicked)
            total.text = viewModel.shipmentNumber
            btnNext.isEnabled = viewModel.isBusy
        }
    }

    private fun onSubmitClicked(view: View) {
        // The courier is saved before the inquiry starts, using the values set by the last
        // selection.
        stateViewModel.saveSelectedCourier(viewModel.deliveryType, viewModel.partnerCode)
        viewModel.inquiryDelivery(viewModel.deliveryType, viewModel.partnerCode)
    }

    override fun inflateBinding(container: ViewGroup?): FragmentDeliveryOptionsBinding {
        // container is ignored, so the view is inflated without a parent.
        return FragmentDeliveryOptionsBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentDeliveryOptionsBinding) {
        super.initializeView(binding)
        with(viewModel) {
            // Each LiveData is paired with its handler; the observeWithCallback extension
            // registers the pairs.
            observeWithCallback(loadingVisibility to this@DeliveryOptionsFragment::handleLoading)
            observeWithCallback(inquiryLoadingVisibility to this@DeliveryOptionsFragment::handleInquiryLoading)
            observeWithCallback(deliveryOptions to this@DeliveryOptionsFragment::populateData)
            observeWithCallback(inquiryResult to this@DeliveryOptionsFragment::handleInquiry)
        }
    }

    override fun onResume() {
        super.onResume()
        // reset runs before the rebinding and refetch, so the total and Next state are read from
        // the view model after it has been reset.
        viewModel.reset()
        setupRecycler()
        bindShipmentMethods()
        refreshOptions()
    }

    override fun handleGeneralError(error: ResponseMetadata) {
        // Returns when detached, since requireContext below would throw.
        if (activity == null) {
            return
        }

        // Codes outside ResponseCodes.httpCodes leave the screen unchanged.
        if (!ResponseCodes.httpCodes.contains(error.data)) {
            // do nothing
            return
        }

        viewBinding.apply binding@{
            val generator = ErrorDialogMapper(requireContext())
            val dialog = generator.mapErrorCode(error.data)

            errorState.apply {
                image.setImageResource(dialog.iconRes)
                title.text = dialog.title
                description.text = dialog.message
                primaryAction.text = dialog.primaryActionLabel
                // Retry hides the panel and refetches; the content stays hidden until new data
                // arrives through populateData.
                primaryAction.setOnClickListener { onRetryClicked(this@binding, it) }
            }

            rootContainer.hide()
            errorState.root.show()
        }
    }
}
