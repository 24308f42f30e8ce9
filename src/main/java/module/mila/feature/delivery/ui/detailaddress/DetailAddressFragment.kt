/*
 * Collects one delivery party's contact name, phone number, map location and address detail, and
 * stores the result in an activity-shared view model. A page-type argument picks sender or
 * receiver wording and decides which shared field receives the address. A location comes either
 * from a map screen opened after location permission is granted, or from success and failure
 * events on the shared location view model. Both paths store the selection and render a static map
 * preview. Contacts come from a contact sheet after contact permission, with a settings prompt
 * when that permission is permanently denied. Submitting validates every field first, and only
 * then stores the address and navigates back.
 */
package module.mila.feature.delivery.ui.detailaddress

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import app.base.BaseErrorFragment
import app.confirmation.ValidationDialog
import app.delivery.address.AddressContent
import app.delivery.ui.DeliveryNavigator
import app.delivery.ui.SaveLocationViewModel
import app.extensions.orZero
import app.fragment.FragmentTransactionBuilder
import app.fragment.showFragmentOnce
import app.permission.PermissionRequester
import app.permission2.PermissionCallbacks
import app.source2.TextLabel
import app.ui.base.ResultCallback
import app.validation.hasBlockedCharType
import app.validation.hasSpecialSymbol
import app.validation.isAtLeastThree
import app.validation.isEmpty
import app.validation.validatePhoneNumber
import location.model.LocationResult
import contact.ContactInfo
import contact.ContactSheet
import delivery.courier.CourierViewModel
import delivery.detailaddress.DetailAddressViewModel
import delivery.model.AddressDelivery
import id.branero.mila.delivery.R
import id.branero.mila.R as RCommon
import location.LocationRepository
import location.map.LocationMapFragment
import module.libraries.widget.field.AbstractFieldView
import module.mila.feature.delivery.databinding.FragmentDetailDeliveryAddressBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel as sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.extensions.hideKeyboard
import ui.extensions.observeWithCallback
import ui.extensions.spaceFilter

class DetailAddressFragment : BaseErrorFragment<FragmentDetailDeliveryAddressBinding,
        DeliveryNavigator, DetailAddressViewModel>() {

    companion object {
        private const val PAGE_TYPE = "PAGE_TYPE"
    }

    override val viewModel: DetailAddressViewModel by viewModel()
    /**
     * Only used to report the submission for tracking.
     */
    private val deliveryRepository: CourierViewModel by inject()
    /**
     * A missing argument falls back to SENDER. Any other value selects the receiver strings below,
     * and at submit only SENDER or RECEIVER store an address.
     */
    private val pageType by lazy { arguments?.getString(PAGE_TYPE, "SENDER") }
    private val infoBoxDesc by lazy {
        if (pageType == "SENDER")
            getString(R.string.mila_delivery_senderdetail_label_infobox) else
            getString(R.string.mila_delivery_receiverdetail_label_infobox)
    }
    private val appBarLabel by lazy {
        if (pageType == "SENDER")
            getString(R.string.mila_delivery_senderdetail_label_appbar) else
            getString(R.string.mila_delivery_receiverdetail_label_detail)
    }
    private val addressLabel by lazy {
        if (pageType == "SENDER")
            getString(R.string.mila_delivery_senderdetail_label_address) else
            getString(R.string.mila_delivery_receiverdetail_label_address)
    }
    private val addressHint by lazy {
        if (pageType == "SENDER")
            getString(R.string.mila_delivery_senderdetail_hint_appbar) else
            getString(R.string.mila_delivery_receiverdetail_hint_address)
    }
    private val nameHint by lazy {
        if (pageType == "SENDER")
            getString(R.string.mila_delivery_senderdetail_hint_name) else
            getString(R.string.mila_delivery_receiverdetail_hint_name)
    }

    private val permissionHelper by lazy { PermissionRequester(this) }
    /**
     * Created on first use, so requireActivity runs only after the fragment is attached.
     */
    private val locationHelper by lazy { FragmentTransactionBuilder(requireActivity()) }
    private val addressUseCase: LocationRepository by inject()
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity rather
     * than owned by this one.
     */
    private val locationViewModel: SaveLocationViewModel by sharedViewModel()

    /**
     * Null until a location arrives; validateLocation and the submitted address both depend on it.
     */
    private var selectedLocation: LocationResult? = null
    /**
     * Kept so a repeated permission prompt can dismiss the earlier sheet before a new one is
     * shown.
     */
    private var bottomSheet: ValidationDialog? = null

    override fun inflateBinding(container: ViewGroup?) =
        FragmentDetailDeliveryAddressBinding.inflate(layoutInflater)

    override fun onBackPressed() {
        super.onBackPressed()
        requireAction().navigateBack()
    }

    override fun initializeView(binding: FragmentDetailDeliveryAddressBinding) {
        super.initializeView(binding)
        with(binding) {
            infoBox.setInfo(
                title = TextLabel.empty,
                description = TextLabel.LabelText(infoBoxDesc),
                false, null, null, null, 2, 1
            )
            etName.apply {
                setHint(nameHint)
                setInputFilters(arrayOf(spaceFilter))
            }
            location.apply {
                setLabel(addressLabel)
                setActionGet(addressHint)
                setClickListener {
                    requestLocationPermission()
                }
            }
            btnContinue.setOnClickListener {
                submitAddress()
            }
            // The phone field hides its required marker, but validateField still checks it at
            // submit.
            etNoHandphone.apply {
                setDisplayRequired(false)
                setContactListener {
                    requestContactPermission()
                }
            }
        }
        requireToolbarController().setToolbarTitle(appBarLabel)
        // Success and failure events both go to the same handler, so the LocationResult from
        // either becomes the selected location without running validation.
        with(locationViewModel) {
            observeWithCallback(successEvent to ::setToInputLocation)
            observeWithCallback(failureEvent to ::setToInputLocation)
        }
    }

    /**
     * On grant, opens a contact sheet whose chosen contact fills the phone and name fields; on
     * permanent denial, offers the settings sheet instead.
     */
    private fun requestContactPermission() {
        permissionHelper.requestPermissions(Manifest.permission.READ_CONTACTS)
            .setDeniedListener(object : PermissionCallbacks {
                override fun onGranted() {
                    val contactSheet = ContactSheet.newInstance(
                        getString(R.string.mila_delivery_contact_search_label_appbar),
                        hint = getString(R.string.mila_delivery_contact_search_hint_searchbar)
                    ).apply {
                        setContactInfoCallback { applyContact(this) }
                    }
                    childFragmentManager.showFragmentOnce(contactSheet)
                }

                override fun onPermanentlyDenied() {
                    showContactPermissionSheet()
                }
            })
    }

    /**
     * Requests fine and coarse location together. On grant it opens the map screen, whose result
     * goes to applyLocation; permanent denial does nothing here.
     */
    private fun requestLocationPermission() {
        permissionHelper.requestPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
            .setDeniedListener(object : PermissionCallbacks {
                override fun onGranted() {
                    locationHelper.withFeature(
                        LocationMapFragment(addressUseCase),
                        callback = {
                            object : ResultCallback<LocationResult> {
                                override fun onResult(result: LocationResult) {
                                    applyLocation(result)
                                }
                            }
                        }
                    )
                }

                override fun onPermanentlyDenied() {}
            })
    }

    private fun showContactPermissionSheet() {
        // When the fragment has no activity, no sheet is shown.
        activity?.let { currentActivity ->
            bottomSheet?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
            // The primary action opens this app's settings page; the secondary action has an empty
            // handler and only closes through the dialog's own behaviour.
            bottomSheet = ValidationDialog.show(
                currentActivity,
                getString(RCommon.string.mila_common_bottomsheet_label_contactpermission),
                getString(RCommon.string.mila_common_bottomsheet_desc_contactpermission),
                RCommon.mipmap.il_large_graphicon_general_settings
            ).setPrimaryAction(getString(RCommon.string.mila_common_bottomsheet_action_contactpermission_settings)) {
                openApplicationSettings()
            }.setSecondaryAction(getString(RCommon.string.mila_common_bottomsheet_action_contactpermission_cancel)) {}
            bottomSheet?.show()
        }
    }

    private fun openApplicationSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Points the intent at this app's package so the system opens its details page, where
        // permissions can be changed.
        intent.data = Uri.fromParts("package", activity?.packageName, null)
        startActivity(intent)
    }

    /**
     * Overwrites both fields with the contact's values, replacing anything already typed.
     */
    private fun applyContact(contact: ContactInfo) {
        with(viewBinding) {
            etNoHandphone.setText(contact.phoneNumber)
            etName.setText(contact.name)
        }
    }

    // Static map preview image for the given coordinates
    private fun getUrl(latitude: Double, longitude: Double) = "https://maps.googleapis.com/maps/api/staticmap?center=${latitude},${longitude}&zoom=18&size=656x160&key=${getString(
        RCommon.string.google_maps_api_key)}"

    /**
     * Handles map picks. It hides the keyboard, shows the preview card, stores the result and then
     * validates at once, so an earlier not-filled error on the location field is cleared.
     */
    private fun applyLocation(location: LocationResult) {
        activity?.hideKeyboard()
        val url = getUrl(location.latitude, location.longitude)
        viewBinding.location.content = (AddressContent(
            url,
            location.addressTitle,
            location.addressDetail,
            location.latitude,
            location.longitude
        ))
        selectedLocation = location
        validateLocation()
    }

    /**
     * Returns true only when a location is selected. It also sets or clears the field error as a
     * side effect, so each call updates the UI.
     */
    private fun validateLocation(): Boolean {
        if (selectedLocation == null) {
            viewBinding.location.setErrorMessage(getString(RCommon.string.mila_common_alert_msg_textfield_not_filled))
        } else {
            viewBinding.location.setErrorMessage("")
            return true
        }
        return false
    }

    /**
     * Renders the same way as applyLocation, but does not hide the keyboard or run validation; it
     * serves the shared view model's events.
     */
    private fun setToInputLocation(location: LocationResult) {
        selectedLocation = location
        val url = getUrl(location.latitude, location.longitude)
        viewBinding.location.content = (AddressContent(
            url,
            location.addressTitle,
            location.addressDetail,
            location.latitude,
            location.longitude
        ))
    }

    // Shows an error on every invalid field; returns true if any field has one
    private fun validateField(vararg fields: AbstractFieldView<*>): Boolean {
        // Set once any field produces a non-blank message and never reset, so one failing field is
        // enough to block submission.
        var isErrorPresent = false
        // Without an attached activity no field is checked and false is returned.
        activity?.let { context ->
            for (field in fields) {
                // A single space stands for no error, because isNotBlank treats it the same as an
                // empty string.
                var message = if (context.isEmpty(field.text)) {
                    getString(RCommon.string.mila_common_alert_msg_textfield_not_filled)
                } else {
                    " "
                }
                // For the phone field, the validator's result replaces the empty-field message
                // entirely, so that validator alone decides. A null result from the safe call
                // counts as no error.
                if (field == viewBinding.etNoHandphone) {
                    val phoneNumber = viewBinding.etNoHandphone.text
                    message = activity?.validatePhoneNumber(phoneNumber) ?: ""
                } else if (field == viewBinding.etName) {
                    // The name is trimmed before the length and character checks; for example, "
                    // Al " is checked as "Al". When neither rule fires, the empty-field message
                    // from above is kept.
                    val name = field.text.trim()
                    if (!context.isAtLeastThree(name)) {
                        message = getString(R.string.mila_delivery_textfield_alert_name_error)
                    } else if (context.hasSpecialSymbol(name) || context.hasBlockedCharType(name)) {
                        message = getString(
                            R.string.mila_delivery_textfield_alert_incorrect_name_error
                        )
                    }
                }
                // Only non-blank messages are written to the field; this loop never clears an
                // existing error text.
                if (message.isNotBlank()) {
                    field.setErrorText(message)
                }
                if (!isErrorPresent && message.isNotBlank()) {
                    isErrorPresent = true
                }
            }
        }
        return isErrorPresent
    }

    private fun submitAddress() {
        activity?.hideKeyboard()
        // Checks the phone first and then the name, and each failing field gets its own error
        // text.
        var isErrorPresent = validateField(viewBinding.etNoHandphone, viewBinding.etName)
        // validateLocation is evaluated before the existing flag, so the location error appears
        // even when the text fields already failed. If the operands were swapped, short-circuiting
        // would skip that call and its error message.
        isErrorPresent = !validateLocation() || isErrorPresent
        if (isErrorPresent) return

        // Tracking receives the raw field text, before the name is trimmed.
        deliveryRepository.trackSubmit(viewBinding.detailAddress.text, viewBinding.etNoHandphone.text, viewBinding.etName.text)

        // Joins the location's title and detail with a comma: for example, title "Main Road" and
        // detail "Block 3" give "Main Road, Block 3". A null part becomes empty. The location is
        // non-null after validation, so orZero only satisfies the nullable type.
        val address = AddressDelivery(
            "${selectedLocation?.addressTitle ?: ""}, ${selectedLocation?.addressDetail ?: ""}",
            viewBinding.detailAddress.text,
            viewBinding.etName.text.trim(),
            viewBinding.etNoHandphone.text,
            selectedLocation?.latitude.orZero(),
            selectedLocation?.longitude.orZero()
        )
        // Any other page type stores nothing, yet the navigation below still happens.
        when (pageType) {
            "SENDER" -> locationViewModel.primaryAddress = address
            "RECEIVER" -> locationViewModel.secondaryAddress = address
        }

        // Leaves only after the address has been written to the shared view model.
        requireAction().navigateBack()
    }
}
