/*
 * Collects a package's goods type, description, weight and dimensions plus its sender and receiver
 * addresses, checks them against the limits in a DeliveryConfig, and stores the result as an
 * ItemDelivery in a view model shared with the host activity. initializeView prepares the fields,
 * subscribes to the screen view model's loading, category and config streams, and shows any
 * addresses the shared view model already holds. Goods categories are requested only when the type
 * menu is tapped, and the view model's isBusy flag records whether the selection sheet should open
 * once they arrive. A caller runs submitIfValid, which calls validateFields and writes the form
 * only when no error was found.
 */
package module.mila.feature.delivery.ui.detaildelivery

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseErrorFragment
import selection.SingleSelectionSheet
import click.debounceClick
import app.config.DefaultConfigHolder
import app.delivery.detail.DetailDeliveryViewModel
import app.delivery.ui.DeliveryNavigator
import app.delivery.ui.SaveLocationViewModel
import ui.extensions.observe
import ui.extensions.show
import app.flags.OptionFlag as FieldInputType
import ui.form.input.FormFieldListener
import ui.form.input.FormInputCallbacks
import id.branero.mila.R as resCommon
import id.branero.mila.delivery.R
import app.validation.InputValidator as InputFilters
import app.validation.isEmpty
import app.textinput.Message
import module.feature.loading.BlockLoading
import module.libraries.widget.field.AbstractFieldView
import delivery.model.AddressDelivery
import delivery.model.DeliveryConfig
import delivery.model.DeliveryItemCategory
import delivery.model.ItemDelivery
import module.mila.feature.delivery.databinding.FragmentDetailDeliveryBinding
import formatting.NumberParser
import org.koin.androidx.viewmodel.ext.android.activityViewModel as sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.list.ListCell
import ui.list.SelectionItem2 as SelectionItem
import app.ui.ext.setVisibleOrGone

class DetailDeliveryFragment :
    BaseErrorFragment<FragmentDetailDeliveryBinding, DeliveryNavigator, DetailDeliveryViewModel>() {

    override val viewModel: DetailDeliveryViewModel by viewModel()
    /**
     * Scoped to the host activity through Koin, so the sender and receiver addresses picked on the
     * address pages and the submitted deliveryForm outlive this fragment's own view model.
     */
    private val sharedViewModel: SaveLocationViewModel by sharedViewModel()

    /**
     * Created on first use from the attached activity; the value is nullable, so every show and
     * dismiss goes through a safe call.
     */
    private val loadingDialog by lazy {
        activity?.let {
            BlockLoading.create(
                it,
                getString(resCommon.string.label_loading)
            )
        }
    }

    /**
     * Starts from default limits and is replaced when the config stream emits; updateFieldLimits
     * and validateFields both read the limits from it.
     */
    private var deliveryConfig: DeliveryConfig = DefaultConfigHolder.createDefaults()
    /**
     * Holds the same categories, in the same order, that goodsTypeOptions shows by name; a picked
     * name is mapped back to its category through this list.
     */
    private val goodsTypes: MutableList<DeliveryItemCategory> = mutableListOf()
    private val goodsTypeOptions: MutableList<SelectionItem<ListCell.DefaultCell>> = mutableListOf()
    /**
     * Stays null until a name is picked in the sheet, and is then submitted as the item's
     * categoryCode.
     */
    private var selectedGoodsType: DeliveryItemCategory? = null

    override fun inflateBinding(container: ViewGroup?) =
        FragmentDetailDeliveryBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentDetailDeliveryBinding) {
        super.initializeView(binding)
        binding.run {
            etWidthGoods.setSuffix(getString(R.string.mila_delivery_form_msg_package_volume_unit))
            etHeightGoods.setSuffix(getString(R.string.mila_delivery_form_msg_package_volume_unit))
            etLengthGoods.setSuffix(getString(R.string.mila_delivery_form_msg_package_volume_unit))
            etWeightGoods.setSuffix(getString(R.string.mila_delivery_form_msg_package_weight_unit))
            // Assigning a new array replaces any input filters the EditText already had, so each
            // numeric field ends up with this one filter.
            etWeightGoods.editText.filters = arrayOf(
                InputFilters.charFilter
            )
            etLengthGoods.editText.filters = arrayOf(
                InputFilters.charFilter
            )
            etWidthGoods.editText.filters = arrayOf(
                InputFilters.charFilter
            )
            etHeightGoods.editText.filters = arrayOf(
                InputFilters.charFilter
            )
            etWidthGoods.setInputType(FieldInputType.Numeric)
            etHeightGoods.setInputType(FieldInputType.Numeric)
            etLengthGoods.setInputType(FieldInputType.Numeric)
            etWeightGoods.setInputType(FieldInputType.Numeric)
            // This first call uses the default limits; handleConfig calls it again once the real
            // config arrives.
            updateFieldLimits(binding)
            with(viewModel) {
                observe(loadingVisibility to ::handleLoading)
                observe(categoryItems to ::handleCategoryItems)
                observe(config to ::handleConfig)
            }
            layoutReceiver.setOnClickListener { openReceiverPage() }
            layoutSender.setOnClickListener { openSenderPage() }
            etTypeGoods.setMenuListener { viewModel.loadCategoryItems() }
            // Addresses chosen on the address pages are shown again whenever this view is rebuilt,
            // for example after coming back from one of those pages.
            sharedViewModel.primaryAddress
                ?.let {
                    bindSenderAddress(it)
                }
            sharedViewModel.secondaryAddress?.let {
                bindReceiverAddress(it)
            }
            viewBinding.etTypeGoods.setMenuListener {
                // Taps go through debounceClick with 500, so a quick repeat tap does not start a
                // second load or open a second sheet.
                it.debounceClick(500) {
                    // Load the categories first when none were received yet
                    if (goodsTypeOptions.isNullOrEmpty()) {
                        // The list is still empty, so the sheet cannot open yet; isBusy asks
                        // handleCategoryItems to open it as soon as the categories arrive.
                        viewModel.isBusy = true
                        viewModel.loadCategoryItems()
                    } else {
                        viewModel.isBusy = false
                        showPackageTypeDialog()
                    }
                }
            }

        }


    }

    /**
     * Limits can change after the fields are set up, so the weight message, the rule validator and
     * every max length are rebuilt from the new config.
     */
    private fun handleConfig(config: DeliveryConfig) {
        this.deliveryConfig = config
        updateFieldLimits(viewBinding)
    }

    /**
     * Both lists are cleared before refilling, so a repeated load does not duplicate entries;
     * three categories always give exactly three options.
     */
    private fun handleCategoryItems(items: List<DeliveryItemCategory>) {
        goodsTypes.clear()
        goodsTypes.addAll(items)
        goodsTypeOptions.clear()

        items.forEach {
            goodsTypeOptions.add(SelectionItem(ListCell.DefaultCell(it.name)))
        }
        // Only a load started by the user's tap opens the sheet; other emissions just refresh the
        // lists, and isBusy is reset first so the sheet opens only once.
        if (viewModel.isBusy) {
            viewModel.isBusy = false
            showPackageTypeDialog()
        }
    }

    // The loading dialog is shown while the state is 0
    private fun handleLoading(state: Int) {
        // A state of 0 shows the dialog and any other value dismisses it.
        if (state == 0) loadingDialog?.show() else loadingDialog?.dismiss()

    }

    /**
     * The header label is replaced and the address summary is made visible; bindSenderAddress does
     * the same for the sender views.
     */
    private fun bindReceiverAddress(address: AddressDelivery) {
        viewBinding.run {
            tvReceiverItem.text = getString(R.string.mila_delivery_form_label_not_filled_enter_receiver)
            tvReceiverDescItem.text = formatAddress(address)
            tvReceiverDescItem.show()
        }
    }

    private fun bindSenderAddress(address: AddressDelivery) {
        viewBinding.run {
            tvSenderItem.text = getString(R.string.mila_delivery_form_label_not_filled_sender_details)
            tvSenderDescItem.text = formatAddress(address)
            tvSenderDescItem.show()
        }
    }

    /**
     * For example, name "Home", phone "123" and address "Main St" give "Home (123) - Main St".
     */
    private fun formatAddress(addressDelivery: AddressDelivery): String {
        return "${addressDelivery.name} (${addressDelivery.phoneNumber}) - ${addressDelivery.address}"
    }

    private fun showPackageTypeDialog() {
        val title = getString(R.string.mila_delivery_form_label_appbar_package_type)
        showGoodsTypeSheet(title, goodsTypeOptions)
    }

    /**
     * The weight field gets a Message with the empty-field text and a hint that includes
     * maxWeight.
     */
    private fun updateFieldLimits(binding: FragmentDetailDeliveryBinding) {
        binding.run {
            etWeightGoods.setMessage(
                Message(
                    getString(resCommon.string.mila_common_alert_msg_textfield_not_filled),
                    getString(
                        R.string.mila_delivery_form_msg_package_weight,
                        deliveryConfig.maxWeight
                    )
                )
            )

            // The rule lambda returns true for any text, so the weight and size limits are
            // enforced only in validateFields.
            etWeightGoods.setRuleValidator(
                DefaultValidationListener(),
                { true }
            )

            // Max length is the number of digits in the limit: a maxWidth of 150 allows 3 digits,
            // so values from 151 to 999 can still be typed and are then rejected by
            // validateFields.
            etWidthGoods.setMaxLength((deliveryConfig.maxWidth).toString().length)
            etHeightGoods.setMaxLength((deliveryConfig.maxHeight).toString().length)
            etLengthGoods.setMaxLength((deliveryConfig.maxLength).toString().length)
            etWeightGoods.setMaxLength((deliveryConfig.maxWeight).toString().length)
        }
    }

    private fun showGoodsTypeSheet(
        title: String,
        items: List<SelectionItem<ListCell.DefaultCell>>
    ) {
        // The callback gets the chosen name and looks up the category by name; with duplicate
        // names the first match wins, and with no match selectedGoodsType becomes null.
        val sheet = SingleSelectionSheet.create(
            title = title,
            list = items,
            searchHint = getString(R.string.delivery_goods_description_hint),
            callbackSelection = { selection ->
                selectedGoodsType = goodsTypes.find { it.name == selection }
                viewBinding.run {
                    etTypeGoods.setText(selection)
                }
            }
        )
        sheet.setFullscreen(true)
        // Shown on childFragmentManager, so the sheet is tied to this fragment's lifecycle.
        sheet.show(childFragmentManager, "goods_type")
    }

    /**
     * Returns true when any field or address has an error, so callers negate the result. For each
     * field, an empty text gets the not-filled message; otherwise the text is a single space,
     * which counts as no error.
     */
    private fun validateFields(vararg fields: AbstractFieldView<*>): Boolean {
        var hasError = false
        activity?.let { ctx ->
            for (field in fields) {
                // A blank text means the field has no error
                var errText = when {
                    ctx.isEmpty(field.text) -> {
                        getString(resCommon.string.mila_common_alert_msg_textfield_not_filled)
                    }

                    else -> {
                        " "
                    }
                }

                // Each dimension field also rejects the exact text "0" and values above its config
                // limit. The limit check runs second and wins, so weight "25" with maxWeight 20
                // shows the weight message.
                when (field) {
                    viewBinding.etWeightGoods -> {
                        if (viewBinding.etWeightGoods.text == "0") {
                            errText = getString(resCommon.string.mila_common_alert_msg_textfield_not_filled)
                        }
                        if (NumberParser.parseIntSafe(field.text) > deliveryConfig.maxWeight) {
                            errText = getString(
                                R.string.mila_delivery_form_msg_package_weight,
                                deliveryConfig.maxWeight
                            )
                        }
                    }

                    viewBinding.etLengthGoods -> {
                        if (viewBinding.etLengthGoods.text == "0") {
                            errText = getString(resCommon.string.mila_common_alert_msg_textfield_not_filled)
                        }
                        if (NumberParser.parseIntSafe(field.text) > deliveryConfig.maxLength) {
                            errText = getString(
                                R.string.mila_delivery_form_msg_package_volume,
                                deliveryConfig.maxLength
                            )
                        }
                    }

                    viewBinding.etWidthGoods -> {
                        if (viewBinding.etWidthGoods.text == "0") {
                            errText = getString(resCommon.string.mila_common_alert_msg_textfield_not_filled)
                        }
                        if (NumberParser.parseIntSafe(field.text) > deliveryConfig.maxWidth) {
                            errText = getString(
                                R.string.mila_delivery_form_msg_package_volume,
                                deliveryConfig.maxWidth
                            )
                        }
                    }

                    viewBinding.etHeightGoods -> {
                        if (viewBinding.etHeightGoods.text == "0") {
                            errText = getString(resCommon.string.mila_common_alert_msg_textfield_not_filled)
                        }
                        if (NumberParser.parseIntSafe(field.text) > deliveryConfig.maxHeight) {
                            errText = getString(
                                R.string.mila_delivery_form_msg_package_volume,
                                deliveryConfig.maxHeight
                            )
                        }
                    }
                }


                // An error text is set only when the text isn't blank; fields that pass are left
                // as they are.
                if (!errText.isBlank()) {
                    field.setErrorText(errText)
                }

                // Address part
                with(viewBinding) {
                    // This address check runs once for every field in the loop and gives the same
                    // result each time.
                    if (sharedViewModel.secondaryAddress == null || sharedViewModel.primaryAddress == null) {
                        // Inside this branch at least one address is null, so the condition always
                        // picks flare_heavy.
                        val flaredark = ContextCompat.getColor(
                            requireContext(),
                            if (sharedViewModel.secondaryAddress != null && sharedViewModel.primaryAddress != null) resCommon.color.carbon_root
                            else resCommon.color.flare_heavy
                        )

                        if (sharedViewModel.secondaryAddress == null) {
                            with(tvReceiverDescItem) {
                                text =
                                    getString(resCommon.string.mila_common_alert_msg_textfield_not_filled)
                                setTextColor(flaredark)
                            }
                            // The argument is true inside this branch, so the not-filled message
                            // is always made visible.
                            tvReceiverDescItem.setVisibleOrGone(
                                sharedViewModel.secondaryAddress == null
                            )
                        }

                        if (sharedViewModel.primaryAddress == null) {
                            with(tvSenderDescItem) {
                                text =
                                    getString(resCommon.string.mila_common_alert_msg_textfield_not_filled)
                                setTextColor(flaredark)
                            }
                            tvSenderDescItem.setVisibleOrGone(
                                sharedViewModel.primaryAddress == null
                            )
                        }
                        // A missing address makes the whole form invalid, even when every field
                        // passed its own checks.
                        hasError = true
                    }
                }

                // hasError only ever goes from false to true, so one failing field marks the whole
                // result as failed.
                if (!hasError && !errText.isBlank()) {
                    hasError = true
                }
            }
        }

        return hasError
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Finishes the host activity after the base handling, which leaves the whole delivery flow
        // instead of just this screen.
        activity?.finish()
    }


    private fun openReceiverPage() {
        // Both address pages open the same destination; the PAGE_TYPE value, RECEIVER or SENDER,
        // tells it which address to edit.
        requireAction().navigateToDetailAddress(
            Bundle().apply {
                putString("PAGE_TYPE", "RECEIVER")
            }
        )
    }

    private fun openSenderPage() {
        requireAction().navigateToDetailAddress(
            Bundle().apply {
                putString("PAGE_TYPE", "SENDER")
            }
        )
    }

    /**
     * Returns true and stores an ItemDelivery in the shared view model only when validateFields
     * reports no error; otherwise the errors stay shown and nothing is stored.
     */
    fun submitIfValid(): Boolean {
        // etTypeGoods and etDescriptionGoods pass only the emptiness check, since validateFields
        // has no extra case for them.
        val isValid = !validateFields(
            viewBinding.etTypeGoods,
            viewBinding.etDescriptionGoods,
            viewBinding.etWeightGoods,
            viewBinding.etLengthGoods,
            viewBinding.etWidthGoods,
            viewBinding.etHeightGoods,
        )

        if (isValid) {
            sharedViewModel.deliveryForm = (
                viewBinding.run {
                    // The numbers are parsed with toInt, which throws NumberFormatException for
                    // any text that is not an integer.
                    ItemDelivery(
                        categoryCode = selectedGoodsType?.code,
                        weight = etWeightGoods.text.toInt(),
                        length = etLengthGoods.text.toInt(),
                        width = etWidthGoods.text.toInt(),
                        height = etHeightGoods.text.toInt(),
                        name = etDescriptionGoods.text
                    )
                }
            )
        }

        return isValid
    }

    /**
     * Marks an input valid as soon as it gets focus; clearing an input does nothing.
     */
    private class DefaultValidationListener : FormInputCallbacks {
        override fun onInputFocused(input: FormFieldListener, text: String) {
            input.setValid(true)
        }

        override fun onInputCleared(sender: FormFieldListener, text: String) {}
    }
}
