package module.feature.auth.ui.register

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.ActivityNavigationFragment
import bottomsheet.SelectionBottomSheet
import app.bottomsheet.DialogFactory
import extensions.observe
import app.flags.OptionFlag
import id.branero.mila.auth.R as AuthR
import id.branero.mila.R
import launcher.openAppStore
import logging.Logger
import app.model.City
import module.domain.auth.domain.model.NewMerchant
import app.model.Province
import module.feature.auth.databinding.FragmentRegisterBinding
import module.feature.auth.ui.AuthActivity
import module.feature.auth.ui.result.ResultFragment
import module.libraries.common.Error
import module.libraries.common.widget.LoadingDialog
import module.libraries.widget.field.AbstractFieldView
import module.libraries.widget.field.WidgetFieldMenu
import org.koin.androidx.viewmodel.ext.android.viewModel
import registration.RegisterFragmentArgs
import auth.register.RegisterFragmentDirections
import auth.register.RegisterViewModel
import selection.SelectionCell
import ui.list.SelectionItem2
import validation.isAtLeastThree
import validation.isEmpty
import validation.isExactlyFive
import validation.isLongerThanThree
import validation.isOverLength
import validation.isValidEmail

class RegisterFragment :
    ActivityNavigationFragment<FragmentRegisterBinding>() {

    private val tag = RegisterFragment::class.java.simpleName

    private val viewModel: RegisterViewModel by viewModel()
    private val args: RegisterFragmentArgs by navArgs()

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.create(requireContext())
    }

    private var name: String = ""
    private var email: String = ""
    private var merchantName: String = ""
    private var merchantAddress: String = ""
    private var province: String = ""
    private var city: String = ""
    private var zipCode: String = ""

    private var provinces: List<Province> = emptyList()
    private var cities: List<City> = emptyList()

    private var savedProvince: Province? = null
    private var selectedProvince: Province? = null
    private var selectedCity: City? = null

    override fun shouldSecureWindow(): Boolean = false

    override fun inflateBinding(container: ViewGroup): FragmentRegisterBinding {
        return FragmentRegisterBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentRegisterBinding) {
        setupInputFields()
        with(viewBinding) {
            (activity as AuthActivity).apply {
                hideToolbar()
                setToolbarText(getString(AuthR.string.mila_auth_registration_title_new_register))
            }

            buttonNext.setOnClickListener { submitRegistration() }

            edittextProvince.setMenuListener {
                savedProvince = selectedProvince
                if (provinces.isEmpty()) {
                    viewModel.fetchProvinceList()
                } else {
                    onProvinceFormClicked(provinces)
                }
            }

            // Cities are fetched again when none are cached or the province changed since the last pick
            edittextCity.setMenuListener {
                // savedProvince is set when the province menu opens. A pick made there leaves it
                // unequal to selectedProvince, so the cached cities belong to the old province and
                // are fetched again.
                if (cities.isEmpty() || savedProvince != selectedProvince) {
                    // With no province chosen the city menu does nothing. The city field stays
                    // disabled until a province is picked.
                    selectedProvince?.let {
                        viewModel.getCityListByProvince(it.id)
                    }
                } else {
                    onCityFormClicked(cities)
                }
            }
        }

        observe(viewModel.loadingVisibility to ::setLoading)
        observe(viewModel.errorMessage to ::showErrorDialog)
        // Each emitted list opens its selection sheet, and the first fetch arrives here too.
        observe(viewModel.provinceList to ::onProvinceFormClicked)
        observe(viewModel.cityList to ::onCityFormClicked)
        observe(viewModel.registrationResult to ::openFinishPage)
    }

    private fun setupInputFields() = with(viewBinding) {
        edittextEmail.setInputType(OptionFlag.Text)
        edittextEmail.setOnFocusChangeListener { _ ->
            edittextEmail.clearError()
        }
        edittextEmail.onChangedListener {
            edittextEmail.clearError()
        }

        edittextMerchantAddress.setCounterEnabled(false)
        // The city field stays disabled until a province is chosen, and the province pick enables
        // it.
        edittextCity.setEnabled(false)
        edittextZipCode.setInputType(OptionFlag.Number)
        // Five digits, the same length isExactlyFive requires on submit.
        edittextZipCode.setMaxLength(5)
    }

    private fun onCityFormClicked(cityList: List<City>) {
        cities = cityList
        val cityItems = cityList.map {
            // An entry is marked selected when its name matches the current pick, so reopening the
            // sheet shows the earlier choice.
            if (it.name == selectedCity?.name) {
                SelectionItem2(SelectionCell.DefaultCell(it.name), true)
            } else {
                SelectionItem2(SelectionCell.DefaultCell(it.name))
            }
        }
        SelectionBottomSheet.create(
            title = getString(AuthR.string.mila_auth_registrationform_title_city),
            items = cityItems.subList(0, cityItems.size),
            description = getString(AuthR.string.mila_auth_registrationform_hint_choose_city)
        ) {
            viewBinding.edittextCity.setText(it)
            cityItems.forEach { item ->
                if (item.cell.title == it) {
                    item.setSelected(true)
                }
            }
            // single throws unless exactly one city carries the chosen name.
            selectedCity = cities.single { city -> city.name == it }

        }.also { dialog ->
            dialog.setFullscreen(true)
            dialog.show(childFragmentManager, "City Selection")
        }
    }

    private fun submitRegistration() = with(viewBinding) {
        name = edittextName.getText()
        email = edittextEmail.getText()
        merchantName = edittextMerchantName.getText()
        merchantAddress = edittextMerchantAddress.getText()
        province = edittextProvince.getText()
        city = edittextCity.getText()
        zipCode = edittextZipCode.getText()

        val allFieldsWithError: Boolean =
            validateTextFields(
                edittextName,
                edittextEmail,
                edittextMerchantName,
                edittextMerchantAddress,
                edittextZipCode
            )

        val allLocationWithErrors: Boolean = validateLocations(
            Pair(edittextProvince, edittextCity)
        )

        // Both validators are run into vals before combining, so province and city errors are
        // shown even when a text field already failed.
        val showError = (allFieldsWithError || allLocationWithErrors)

        if (!showError) {
            // The province text is sent as district and the city text as subDistrict.
            viewModel.registerNewMerchant(
                name = name,
                email = email,
                phone = args.phone,
                merchantName = merchantName,
                merchantAddress = merchantAddress,
                district = province,
                subDistrict = city,
                zipCode = zipCode,
            )
        }
    }

    private fun onProvinceFormClicked(provinceList: List<Province>) {
        // Cached so the next menu click opens the sheet without fetching again.
        provinces = provinceList
        val provinceItems = provinceList.map {
            if (it.name == selectedProvince?.name) {
                SelectionItem2(SelectionCell.DefaultCell(it.name), true)
            } else {
                SelectionItem2(SelectionCell.DefaultCell(it.name))
            }
        }
        SelectionBottomSheet.create(
            title = getString(AuthR.string.mila_auth_registrationform_title_province),
            items = provinceItems.subList(0, provinceItems.size),
            description = getString(AuthR.string.mila_auth_registrationform_hint_choose_province)
        ) {
            viewBinding.edittextProvince.setText(it)
            viewBinding.edittextCity.setEnabled(true)
            provinceItems.forEach { item ->
                if (item.cell.title == it) {
                    item.setSelected(true)
                }
            }
            // single throws unless exactly one province carries the chosen name.
            selectedProvince = provinces.single { province -> province.name == it }
            // A city from the previous province must not survive a province change, so the field
            // and selectedCity are reset.
            viewBinding.edittextCity.clear()
            selectedCity = null
        }.show(childFragmentManager, "Province Selection")
    }

    private fun openFinishPage(newMerchant: NewMerchant) {
        Logger.d(tag, "openFinishPage: $newMerchant")
        findNavController().navigate(
            RegisterFragmentDirections.actions(
                clientIdArgs = "",
                result = ResultFragment.createArgs()
            )
        )
    }

    private fun setLoading(state: Int) {
        // Any state other than View.VISIBLE, including GONE and INVISIBLE, dismisses the dialog.
        if (state == View.VISIBLE) {
            loadingDialog.show(
                getString(AuthR.string.mila_auth_login_action_desc_loading)
            )
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun showErrorDialog(error: Error) {
        activity?.let {
            DialogFactory.showDialog(
                activity = it,
                title = error.code,
                navModel = getNavigator(),
                dismissListener = {
                    // Error code "100" sends the user to the app store
                    if (error.code == "100") {
                        // The activity is read again when the dialog is dismissed, since the
                        // fragment may have detached by then.
                        activity?.let { currentActivity ->
                            openAppStore(currentActivity, "id.branero.mila")
                        }
                    }
                },
            )
        }
    }

    private fun validateTextFields(vararg editTexts: AbstractFieldView<*>): Boolean {
        var isError = false
        // With no activity nothing is checked and false is returned.
        activity?.let {
            for (field in editTexts) {
                val messageResource =
                    if (isEmpty(it, field.getText())) {
                        // The empty check wins over the per-field rules. A field matched by no
                        // rule yields 0, which means no error.
                        R.string.mila_common_alert_msg_textfield_not_filled
                    } else {
                        when (field) {
                            viewBinding.edittextEmail -> if (!isValidEmail(it, field.getText())
                            ) R.string.mila_common_alert_msg_email_error else 0

                            viewBinding.edittextZipCode -> if (!isExactlyFive(it, field.getText())
                            ) R.string.mila_common_alert_msg_postal_code_error else 0

                            viewBinding.edittextName -> if (!isAtLeastThree(it, field.getText())
                            ) R.string.mila_common_alert_msg_name_error else 0

                            viewBinding.edittextMerchantName -> if (!isLongerThanThree(it, field.getText())
                            ) R.string.mila_common_alert_msg_merchant_name_error else 0

                            viewBinding.edittextMerchantAddress -> if (!isOverLength(it, field.getText())
                            ) R.string.mila_common_alert_msg_merchant_address_error else 0

                            else -> 0
                        }
                    }
                if (messageResource > 0) {
                    field.setErrorText(getString(messageResource))
                }
                // isError only ever turns on, so a later valid field cannot hide an earlier
                // failure. The loop has no early exit, so every invalid field gets its message.
                if (!isError && messageResource > 0) {
                    isError = true
                }
            }
        }
        return isError
    }

    private fun validateLocations(locations: Pair<WidgetFieldMenu, WidgetFieldMenu>): Boolean {
        // Returns true when a location field is in error, matching validateTextFields. Both filled
        // gives false, and so does a detached fragment, which leaves registration free to proceed.
        activity?.let {
            when {
                // Order matters: an empty province is reported first and keeps the city locked.
                // Only when the province is set is the city checked.
                locations.first.getText().isEmpty() -> {
                    if (isEmpty(it, locations.first.getText())) {
                        locations.first.setErrorText(
                            getString(
                                R.string.mila_common_alert_msg_textfield_not_filled
                            )
                        )
                    }
                    locations.second.setEnabled(false)
                }

                locations.second.getText().isNotEmpty() -> return false

                else -> {
                    locations.second.setEnabled(true)
                    if (isEmpty(it, locations.second.getText())) {
                        locations.second.setErrorText(
                            getString(
                                R.string.mila_common_alert_msg_textfield_not_filled
                            )
                        )
                    }
                }
            }
            return true
        }
        return false
    }
}
