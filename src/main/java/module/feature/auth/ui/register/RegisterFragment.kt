/*
 * Runs the merchant registration form: it collects the typed details, validates them and asks the
 * view model to register the merchant. Province and city are picked from bottom sheets. Their
 * lists come from the view model and are cached in fields, and the selected and saved province
 * decide when cities are fetched again. initializeView routes loading state, errors, the fetched
 * lists and the registration result to the handlers below. On submit, the field texts are copied
 * into properties, two validators run, and registerNewMerchant is called only when neither reports
 * an error.
 */
package module.feature.auth.ui.register

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.ActivityNavigationFragment
import selection.SingleSelectionSheet
import app.bottomsheet.DialogFactory
import ui.extensions.observeWithCallback as observe
import app.flags.OptionFlag
import id.branero.mila.auth.R as AuthR
import id.branero.mila.R
import app.launcher.IntentLauncher
import app.util.Logger
import app.model.City
import app.model.Empty
import app.model.Province
import module.feature.auth.databinding.FragmentRegisterBinding
import module.feature.auth.ui.AuthActivity
import module.feature.auth.ui.result.ResultFragment
import app.resources3.ResponseMetadata
import module.libraries.common.widget.LoadingDialog
import module.libraries.widget.field.AbstractFieldView
import module.libraries.widget.field.WidgetFieldMenu
import org.koin.androidx.viewmodel.ext.android.viewModel
import registration.RegisterFragmentArgs
import auth.register.RegisterFragmentDirections
import auth.register.RegisterViewModel
import ui.list.ListCell
import ui.list.SelectionItem2
import app.validation.isAtLeastThree
import app.validation.isEmpty
import app.validation.isExactlyFive
import app.validation.isLongerThanThree
import app.validation.isOverLength
import app.validation.isValidEmail

class RegisterFragment :
    ActivityNavigationFragment<FragmentRegisterBinding>() {

    /**
     * Used only as the log tag in openFinishPage.
     */
    private val tag = RegisterFragment::class.java.simpleName

    private val viewModel: RegisterViewModel by viewModel()
    private val args: RegisterFragmentArgs by navArgs()

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.create(requireContext())
    }

    /**
     * These hold a snapshot of the field texts, written only in submitRegistration just before
     * validation and the register call.
     */
    private var name: String = ""
    private var email: String = ""
    private var merchantName: String = ""
    private var merchantAddress: String = ""
    private var province: String = ""
    private var city: String = ""
    private var zipCode: String = ""

    /**
     * Caches filled by the sheet openers. An empty list makes the menu listeners fetch from the
     * view model instead of opening a sheet.
     */
    private var provinces: List<Province> = emptyList()
    private var cities: List<City> = emptyList()

    /**
     * Copy of selectedProvince taken each time the province menu opens. The city menu compares the
     * two to tell whether the province changed since then.
     */
    private var savedProvince: Province? = null
    /**
     * Null until a province is picked in the sheet. While null, the city menu does nothing,
     * because there is no id to fetch cities for.
     */
    private var selectedProvince: Province? = null
    /**
     * Only used to pre-mark the matching row in the city sheet. It is cleared whenever a province
     * is picked.
     */
    private var selectedCity: City? = null

    override fun shouldSecureWindow(): Boolean = false

    override fun inflateBinding(container: ViewGroup?): FragmentRegisterBinding {
        return FragmentRegisterBinding.inflate(layoutInflater)
    }

    /**
     * Field setup runs before the listeners are attached, and the observers are registered last,
     * so every fetch or submit already has a handler for its result.
     */
    override fun initializeView(binding: FragmentRegisterBinding) {
        setupInputFields()
        with(viewBinding) {
            (activity as AuthActivity).apply {
                hideAppBar()
                setToolbarTitle(getString(AuthR.string.mila_auth_registration_title_new_register))
            }

            buttonNext.setOnClickListener { submitRegistration() }

            edittextProvince.setMenuListener {
                // The copy is taken before the sheet opens, so a pick made in this sheet leaves
                // the two values different.
                savedProvince = selectedProvince
                if (provinces.isEmpty()) {
                    // No sheet opens here. The provinceList observer calls onProvinceFormClicked
                    // once the fetch delivers, which also fills the cache.
                    viewModel.fetchProvinceList()
                } else {
                    onProvinceFormClicked(provinces)
                }
            }

            // Cities are fetched again when none are cached or the province changed since the last pick
            edittextCity.setMenuListener {
                if (cities.isEmpty() || savedProvince != selectedProvince) {
                    // The city field starts disabled and is enabled only by a province pick, so
                    // this branch normally has a province to use.
                    selectedProvince?.let {
                        viewModel.getCityListByProvince(it.id)
                    }
                } else {
                    onCityFormClicked(cities)
                }
            }
        }

        // Each pair binds one view model stream to its handler through the aliased
        // observeWithCallback.
        observe(viewModel.loadingVisibility to ::setLoading)
        observe(viewModel.errorMessage to ::showErrorDialog)
        observe(viewModel.provinceList to ::onProvinceFormClicked)
        observe(viewModel.cityList to ::onCityFormClicked)
        observe(viewModel.registrationResult to ::openFinishPage)
    }

    private fun setupInputFields() = with(viewBinding) {
        edittextEmail.setInputType(OptionFlag.Text)
        // Any email error set by validation is cleared as soon as the field gains or loses focus
        // or its text changes.
        edittextEmail.setOnFocusChangeListener { _ ->
            edittextEmail.clearError()
        }
        edittextEmail.onChangedListener {
            edittextEmail.clearError()
        }

        edittextMerchantAddress.setCounterEnabled(false)
        // City stays disabled until a province is chosen in onProvinceFormClicked.
        edittextCity.setEnabled(false)
        edittextZipCode.setInputType(OptionFlag.Number)
        // The five-character limit matches the isExactlyFive check applied to the zip code on
        // submit.
        edittextZipCode.setMaxLength(5)
    }

    /**
     * Caches the delivered list and builds one row per city, with the row named like selectedCity
     * pre-marked as selected.
     */
    private fun onCityFormClicked(cityList: List<City>) {
        cities = cityList
        val cityItems = cityList.map {
            if (it.name == selectedCity?.name) {
                SelectionItem2(ListCell.DefaultCell(it.name), true)
            } else {
                SelectionItem2(ListCell.DefaultCell(it.name))
            }
        }
        SingleSelectionSheet.create(
            title = getString(AuthR.string.mila_auth_registrationform_title_city),
            list = cityItems.subList(0, cityItems.size),
            searchHint = getString(AuthR.string.mila_auth_registrationform_hint_choose_city)
        ) {
            viewBinding.edittextCity.setText(it)
            cityItems.forEach { item ->
                if (item.cell.title == it) {
                    item.isSelected = true
                }
            }
            // single throws if no city, or more than one city, carries the picked name, so city
            // names are expected to be unique in the list.
            selectedCity = cities.single { city -> city.name == it }

        }.also { dialog ->
            dialog.setFullscreen(true)
            dialog.show(childFragmentManager, "City Selection")
        }
    }

    private fun submitRegistration() = with(viewBinding) {
        name = edittextName.text
        email = edittextEmail.text
        merchantName = edittextMerchantName.text
        merchantAddress = edittextMerchantAddress.text
        province = edittextProvince.text
        city = edittextCity.text
        zipCode = edittextZipCode.text

        // True when at least one of the five text fields failed its check. Each failing field also
        // gets its own error text.
        val allFieldsWithError: Boolean =
            validateTextFields(
                edittextName,
                edittextEmail,
                edittextMerchantName,
                edittextMerchantAddress,
                edittextZipCode
            )

        // True when the province or city is missing. See validateLocations for the cases.
        val allLocationWithErrors: Boolean = validateLocations(
            Pair(edittextProvince, edittextCity)
        )

        val showError = (allFieldsWithError || allLocationWithErrors)

        if (!showError) {
            // The phone number comes from the navigation arguments, and an empty string is sent
            // when it is null.
            viewModel.registerNewMerchant(
                name = name,
                email = email,
                msisdn = args.phone.orEmpty(),
                merchantName = merchantName,
                merchantAddress = merchantAddress,
                province = province,
                city = city,
                zipCode = zipCode,
            )
        }
    }

    /**
     * Works the same way as onCityFormClicked, but a pick here also unlocks the city field and
     * invalidates the city state.
     */
    private fun onProvinceFormClicked(provinceList: List<Province>) {
        provinces = provinceList
        val provinceItems = provinceList.map {
            if (it.name == selectedProvince?.name) {
                SelectionItem2(ListCell.DefaultCell(it.name), true)
            } else {
                SelectionItem2(ListCell.DefaultCell(it.name))
            }
        }
        SingleSelectionSheet.create(
            title = getString(AuthR.string.mila_auth_registrationform_title_province),
            list = provinceItems.subList(0, provinceItems.size),
            searchHint = getString(AuthR.string.mila_auth_registrationform_hint_choose_province)
        ) {
            viewBinding.edittextProvince.setText(it)
            viewBinding.edittextCity.setEnabled(true)
            provinceItems.forEach { item ->
                if (item.cell.title == it) {
                    item.isSelected = true
                }
            }
            // single throws unless exactly one province matches the picked name.
            selectedProvince = provinces.single { province -> province.name == it }
            // A city from the previous province must not survive a province change, so the field,
            // selectedCity and the cached cities are reset.
            viewBinding.edittextCity.clear()
            selectedCity = null
            cities = emptyList()
        }.show(childFragmentManager, "Province Selection")
    }

    /**
     * The registration payload is only logged. The result screen is opened with an empty username
     * and the register type.
     */
    private fun openFinishPage(newMerchant: Empty) {
        Logger.debug(tag, "openFinishPage: $newMerchant")
        findNavController().navigate(
            RegisterFragmentDirections.actionRegisterToResult(
                username = "",
                type = ResultFragment.TYPE_REGISTER
            )
        )
    }

    /**
     * VISIBLE shows the dialog and any other value dismisses it. The dialog is created lazily on
     * the first call.
     */
    private fun setLoading(state: Int) {
        if (state == View.VISIBLE) {
            loadingDialog.show(
                getString(AuthR.string.mila_auth_login_action_desc_loading)
            )
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun showErrorDialog(error: ResponseMetadata) {
        activity?.let {
            // The response's data string is passed as the dialog's error code. Without an attached
            // activity no dialog appears.
            DialogFactory.showDialog(
                activity = it,
                code = error.data,
                navigator = getNavigator(),
                onAction = {
                    // Error code "100" sends the user to the app store
                    if (error.data == "100") {
                        activity?.let { currentActivity ->
                            IntentLauncher.openAppStore(currentActivity, "id.branero.mila")
                        }
                    }
                },
            )
        }
    }

    /**
     * Returns true if any field fails. Every field is checked with no early exit, so all failing
     * fields show errors at once. Emptiness is tested first; only non-empty text gets the
     * field-specific rule, and a result of 0 means no error. For example, an empty email shows the
     * not-filled message and skips isValidEmail. Without an activity nothing is checked and false
     * is returned.
     */
    private fun validateTextFields(vararg editTexts: AbstractFieldView<*>): Boolean {
        var isError = false
        activity?.let {
            for (field in editTexts) {
                val messageResource =
                    if (it.isEmpty(field.text)) {
                        R.string.mila_common_alert_msg_textfield_not_filled
                    } else {
                        when (field) {
                            viewBinding.edittextEmail -> if (!it.isValidEmail(field.text)
                            ) R.string.mila_common_alert_msg_email_error else 0

                            viewBinding.edittextZipCode -> if (!it.isExactlyFive(field.text)
                            ) R.string.mila_common_alert_msg_postal_code_error else 0

                            viewBinding.edittextName -> if (!it.isAtLeastThree(field.text)
                            ) R.string.mila_common_alert_msg_name_error else 0

                            viewBinding.edittextMerchantName -> if (!it.isLongerThanThree(field.text)
                            ) R.string.mila_common_alert_msg_merchant_name_error else 0

                            viewBinding.edittextMerchantAddress -> if (!it.isOverLength(field.text)
                            ) R.string.mila_common_alert_msg_merchant_address_error else 0

                            else -> 0
                        }
                    }
                // Errors are only set here, never cleared. Of the listeners set up above, only the
                // email field's clear its error.
                if (messageResource > 0) {
                    field.setErrorText(getString(messageResource))
                }
                if (!isError && messageResource > 0) {
                    isError = true
                }
            }
        }
        return isError
    }

    /**
     * Returns true on error. An empty province marks the province field and disables the city
     * field. A filled province and city return false at once. A filled province with an empty city
     * enables the city field and marks it as not filled. Without an activity it returns false.
     */
    private fun validateLocations(locations: Pair<WidgetFieldMenu, WidgetFieldMenu>): Boolean {
        activity?.let {
            when {
                locations.first.text.isEmpty() -> {
                    if (it.isEmpty(locations.first.text)) {
                        locations.first.setErrorText(
                            getString(
                                R.string.mila_common_alert_msg_textfield_not_filled
                            )
                        )
                    }
                    locations.second.setEnabled(false)
                }

                locations.second.text.isNotEmpty() -> return false

                else -> {
                    locations.second.setEnabled(true)
                    if (it.isEmpty(locations.second.text)) {
                        locations.second.setErrorText(
                            getString(
                                R.string.mila_common_alert_msg_textfield_not_filled
                            )
                        )
                    }
                }
            }
            // Reached from both the empty-province branch and the missing-city branch, so both
            // count as errors for submitRegistration.
            return true
        }
        return false
    }
}
