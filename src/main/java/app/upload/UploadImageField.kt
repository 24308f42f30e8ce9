/*
 * Binds an image-upload form field and runs the flow that fills it. Binding shows any stored
 * image, label and message, sets the required state, and attaches a click handler. The click may
 * first show an info sheet of the item's options, then a menu of camera and/or gallery. The camera
 * branch requests CAMERA permission, configures the capture screen from the item, and applies the
 * captured Uri directly. The gallery branch requests storage permission, launches a tagged picker
 * fragment, converts the returned Uri, and opens a confirmation preview whose result is applied.
 * The pending* fields and photoUri carry state from the menu step to the picker callback.
 */
package app.upload

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.form.field.BaseFieldBinder
import app.ui.base.ResultCallback
import app.camera.CameraScreenConfig
import capture.camera.CaptureFragment
import ui.list.ListCell
import ui.list.SelectionItem2
import collection.ViewType
import app.form.IdCardType
import app.form.ImageSource
import app.confirmation.ValidationDialog
import app.crop.TemplatePreviewFragment
import delivery.model2.DeliveryItem
import dialog.event.DialogCommand
import app.forms2.FormField
import app.fragment.FragmentTransactionBuilder
import fragment.showFragmentOnce
import helpers.findFragmentActivity
import helpers.getFileUriFromContent
import images.ImageIds
import selection.menu.MenuSelectionSheet
import module.feature.dynamicform.databinding.ViewUploadBinding
import module.template.collection.input.UploadImageTemplate
import app.permission.PermissionRequester
import app.permission2.PermissionCallbacks
import app.media.picker.ImagePickerContract
import app.preview.PreviewConfig
import app.preview.PreviewLabels
import resources.DrawableIds
import resources.StringIds
import app.ui.result.ActivityResultFragment
import templateinfo.TemplateInfoSheet
import app.textinput.Message
import java.io.File

/**
 * Field binder responsible for uploading images (camera & gallery),
 * optional preview + confirmation flow, and validation state handling.
 */
internal open class UploadImageField(
    private val context: Context,
    buildId: String
) : BaseFieldBinder<ViewUploadBinding, FormField.SelectField>() {

    /**
     * Keyed by the hash of the runtime class, so every instance of the same class returns an equal
     * descriptor.
     */
    private val logger                = ViewType(this::class.hashCode())

    /**
     * Resolved once at construction. The lazy members below force it with !!, so the context must
     * resolve to a FragmentActivity before any of them is first read.
     */
    private val activity: FragmentActivity? = context.findFragmentActivity()

    /**
     * Holds the last image from the camera or the picker. openPreview does nothing while this is
     * null.
     */
    private var photoUri: Uri?        = null
    /**
     * Written by applyTypeConfig: a capture icon for KTP, 0 for NORMAL. It is passed as
     * iconDrawable in the camera request.
     */
    private var iconRes: Int          = 0

    private val permissionManager by lazy { PermissionRequester(activity!!) }
    private val captureHelper by lazy { FragmentTransactionBuilder(activity!!) }

    /**
     * The picker callback is registered once and carries no field context, so showSourceDialog
     * stores the identifier, item and component here for onPictureResult to read.
     */
    private var pendingIdentifier: String? = null
    private var pendingItem: FormField.SelectField? = null
    private var pendingComponent: UploadImageTemplate? = null

    /**
     * cameraLabel and galleryLabel also identify the chosen menu entry by title in
     * showSourceDialog, so menu cells must be built from these same strings.
     */
    private val cameraLabel by lazy { context.getString(StringIds.cu_dynamic_label_take_from_camera) }
    private val galleryLabel by lazy { context.getString(StringIds.cu_dynamic_label_take_from_gallery) }
    private val cameraPermissionLabel by lazy { context.getString(StringIds.cu_dynamic_label_camera_permission) }
    private val okLabel by lazy { context.getString(StringIds.cu_dynamic_label_ok) }
    private val cancelLabel by lazy { context.getString(StringIds.cu_dynamic_label_cancel) }
    private val permissionTitle by lazy { context.getString(StringIds.cu_dynamic_label_permission_title) }
    private val takePictureLabel by lazy { context.getString(StringIds.cu_dynamic_label_take_picture) }

    /**
     * Replaced on each showSourceOptions call and passed to the selection sheet.
     */
    private var sourceOptions: ArrayList<SelectionItem2<ListCell.IconCell>> = ArrayList()

    /**
     * Only the KTP branch of applyTypeConfig writes this. The value goes into the camera request
     * as descKtp.
     */
    private var ktpDescription = ""
    /**
     * Copied to the capture fragment's primaryVisible: true for NORMAL, false for KTP.
     */
    private var normalMode = true
    /**
     * Taken from the item's sorter and passed as the capture screen's mode.
     */
    private var frameStyle: DialogCommand = DialogCommand.Dismiss

    /**
     * The tag combines the class's simple name with this binder's identity, so each binder in the
     * same activity resolves to its own picker fragment.
     */
    private val fragmentTag: String      = "${ActivityResultFragment::class.java.simpleName}_${System.identityHashCode(this)}"

    /**
     * First read when gallery permission is granted, which adds the picker fragment if none exists
     * under fragmentTag.
     */
    private val pickerFragment: ActivityResultFragment<Int, Uri> by lazy { getOrAddPicker(activity!!) }

    /**
     * Shown when a permission is denied; it has only an OK button.
     */
    private val infoDialog by lazy {
        ValidationDialog
            .create(
                context,
                permissionTitle,
                cameraPermissionLabel,
                DrawableIds.il_large_graphicon_search_not_found
            )
            .withPrimary(okLabel)
    }

    /**
     * Shown when a permission is permanently denied. Its primary button opens this app's details
     * page in system settings.
     */
    private val settingsDialog by lazy {
        ValidationDialog
            .create(
                context,
                permissionTitle,
                cameraPermissionLabel,
                DrawableIds.il_large_graphicon_search_not_found
            )
            .setPrimaryAction(okLabel) {
                // Built from the package: scheme and buildId; when activity is null the button
                // does nothing.
                activity?.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${buildId}")
                    )
                )
            }
            .withSecondary(cancelLabel)
    }

    /**
     * Returns the class-wide descriptor created above.
     */
    override val descriptor: ViewType
        get() = logger

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewUploadBinding {
        // attachToParent is false, so the caller adds the inflated view to the parent.
        return ViewUploadBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(
        item: FormField.SelectField,
        identifier: String
    ) {
        // restoreImage runs first and may disable the item. The click handler, required flag and
        // bindComponent come after it.
        val component = binding.uploadImage
        restoreImage(component, item)
        component.label = item.key
        component.message = Message(
            item.placeholder,
            item.tooltip
        )
        bindUploadClick(component, item, identifier)
        applyRequiredFlag(component, item)
        bindComponent(identifier, item, component)
    }

    private fun restoreImage(
        component: UploadImageTemplate,
        item2: FormField.SelectField
    ) {
        // An empty image string leaves the component untouched. Otherwise the item is marked
        // disabled and visible, and the stored image is shown.
        item2.image.takeIf { it.isNotEmpty() }?.let {
            item2.enabled = false
            component.image = it
            item2.visible = true
        }
    }

    private fun bindUploadClick(
        component: UploadImageTemplate,
        item: FormField.SelectField,
        identifier: String
    ) {
        // When the item has options, they are shown in an info sheet first, and its action
        // continues to the source menu. With no options, the menu opens at once.
        component.onUploadClickListener = {
            if (item.options.isNotEmpty()) {
                showPermissionList(item.options) {
                    showSourceOptions(component, item, identifier)
                }
            } else {
                showSourceOptions(component, item, identifier)
            }
        }
    }

    /**
     * Must run before buildIdPictureRequest, because that request reads iconRes, ktpDescription
     * and frameStyle; launchCamera calls this first.
     */
    private fun applyTypeConfig(item2: FormField.SelectField, activity: FragmentActivity) {
        when (item2.formatter) {
            IdCardType.KTP -> {
                iconRes = ImageIds.ic_img_large_capture_ktp
                ktpDescription = activity.getString(StringIds.cu_dynamic_label_ktp_description)
                normalMode = false
            }
            IdCardType.NORMAL -> {
                iconRes = 0
                normalMode = true
            }
        }
        frameStyle = item2.sorter
    }

    /**
     * Looked up by tag so that only one picker fragment is added per binder. The result callback
     * is registered only when the fragment is created here, so a fragment that already exists
     * keeps the callback it was created with.
     */
    private fun getOrAddPicker(activity: FragmentActivity): ActivityResultFragment<Int, Uri> {
        // A found fragment is returned as is. Only a newly created one gets the launcher
        // registered and is committed under fragmentTag.
        val fragmentManager      = activity.supportFragmentManager
        var pickerFragment = fragmentManager.findPicker()

        if (pickerFragment == null) {
            pickerFragment = ActivityResultFragment()
            // The launcher is registered before the add is committed.
            pickerFragment.registerLauncher(ImagePickerContract()) { uri: Uri? -> onPictureResult(uri) }
            fragmentManager.commit { add(pickerFragment, fragmentTag) }
        }
        return pickerFragment
    }

    /**
     * A null Uri, such as from a cancelled pick, is ignored.
     */
    private fun onPictureResult(uri: Uri?) {
        uri?.let {
            // The picker's Uri is converted with getFileUriFromContent before the preview, and the
            // pending fields saved by showSourceDialog supply the target.
            photoUri = context.getFileUriFromContent(uri)
            openPreview(pendingIdentifier!!, pendingItem!!, pendingComponent!!)
        }
    }

    /**
     * The output path is the given directory plus the current time in milliseconds with a .png
     * suffix, so each capture gets a new file name.
     */
    private fun buildIdPictureRequest(
        activity: FragmentActivity,
        directory: File
    ): CameraScreenConfig.CameraScreenParams {
        val title = activity.getString(StringIds.cu_dynamic_label_id_picture)
        val preview = activity.getString(StringIds.cu_dynamic_label_id_picture_confirmation)
        return CameraScreenConfig.CameraScreenParams(
            title          = title,
            confirmation = PreviewLabels(preview),
            imagePath      = "${directory.absolutePath}/${System.currentTimeMillis()}.png",
            mode     = frameStyle,
            descKtp        = ktpDescription,
            iconDrawable   = iconRes
        )
    }

    /**
     * backAction becomes the preview's retake action. openPreview defaults it to null, so the
     * gallery path passes none.
     */
    private fun buildConfirmRequest(
        uri: Uri,
        backAction: (() -> Unit)?
    ): PreviewConfig {
        val title = context.getString(StringIds.cu_dynamic_label_id_picture_confirmation)

        return PreviewConfig(
            confirmation = PreviewLabels(title),
            uri            = uri,
            invokeRetake = backAction
        )
    }

    private fun showSourceOptions(
        component: UploadImageTemplate,
        item: FormField.SelectField,
        identifier: String
    ) {
        // Each ImageSource value yields one or two icon cells: camera, gallery, or both in that
        // order. The sheet is shown after the list is replaced.
        when (item.converter) {
            ImageSource.CAMERA_GALLERY -> {
                sourceOptions = arrayListOf(
                    SelectionItem2(
                        value = ListCell.IconCell(
                            title = cameraLabel,
                            iconRes = DrawableIds.ic_medium_outlinetint_camera
                        )
                    ),
                    SelectionItem2(
                        value = ListCell.IconCell(
                            title = galleryLabel,
                            iconRes = DrawableIds.ic_medium_outlinetint_upload_image
                        )
                    )
                )
            }
            ImageSource.CAMERA -> {
                sourceOptions = arrayListOf(
                    SelectionItem2(
                        value = ListCell.IconCell(
                            title = cameraLabel,
                            iconRes = DrawableIds.ic_medium_outlinetint_camera
                        )
                    )
                )
            }
            ImageSource.GALLERY -> {
                sourceOptions = arrayListOf(
                    SelectionItem2(
                        value = ListCell.IconCell(
                            title = galleryLabel,
                            iconRes = DrawableIds.ic_medium_outlinetint_upload_image
                        )
                    )
                )
            }
        }
        showSourceDialog(identifier, item, component)
    }

    /**
     * The safe cast yields null when the tag is missing or holds another fragment type.
     */
    private fun FragmentManager.findPicker(): ActivityResultFragment<Int, Uri>? {
        return findFragmentByTag(fragmentTag) as? ActivityResultFragment<Int, Uri>
    }

    private fun launchCamera(
        activity: FragmentActivity,
        identifier: String,
        item: FormField.SelectField,
        component: UploadImageTemplate
    ) {
        // getExternalFilesDir may return null. In that case applyTypeConfig still runs, but no
        // capture screen is committed.
        val directory = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        applyTypeConfig(item, activity)

        if (directory != null) {
            val fragment     = CaptureFragment.newInstance()
            // KTP mode (normalMode false) hides the capture fragment's primary element.
            fragment.primaryVisible = normalMode
            captureHelper.commitMicroFeature(
                configuration = buildIdPictureRequest(activity, directory),
                fragment       = fragment,
                event  = {
                    object : ResultCallback<Uri> {
                        override fun onResult(result: Uri) {
                            // The camera result is stored and applied directly, without the
                            // confirmation preview used by the gallery path.
                            photoUri = result
                            applyPickedImage(result, identifier, item, component)
                        }
                    }
                }
            )
        }
    }

    /**
     * Returns null without opening anything when no photo Uri is set.
     */
    private fun openPreview(
        identifier: String,
        item: FormField.FieldState,
        component: UploadImageTemplate,
        backAction: (() -> Unit)? = null
    ) = photoUri?.let {
        openConfirmPreview(it, identifier, item, component, backAction)
    }

    private fun openConfirmPreview(
        uri: Uri,
        identifier: String,
        item: FormField.FieldState,
        component: UploadImageTemplate,
        backAction: (() -> Unit)?
    ) {
        // The preview removes itself after its result has been applied to the field.
        val preview = TemplatePreviewFragment.newInstance()
        captureHelper.commitMicroFeature(
            configuration = buildConfirmRequest(uri, backAction),
            fragment       = preview,
            event  = {
                object : ResultCallback<Uri> {
                    override fun onResult(result: Uri) {
                        applyPickedImage(result, identifier, item, component)
                        preview.removeFragment()
                    }
                }
            }
        )
    }

    private fun showSourceDialog(
        identifier: String,
        item: FormField.SelectField,
        component: UploadImageTemplate
    ) {
        // Saved before the menu opens, so a later gallery result can reach the same field.
        pendingIdentifier = identifier
        pendingItem = item
        pendingComponent = component

        // Looked up again here rather than using the field. If no FragmentActivity is found, no
        // menu is shown, although the pending fields are already set.
        val activity = context.findFragmentActivity()
        val fragmentManager      = activity?.supportFragmentManager

        fragmentManager?.apply {
            val title = context.getString(StringIds.cu_dynamic_label_upload_photo)
            showFragmentOnce(
                MenuSelectionSheet.create(title, sourceOptions) {
                    // The chosen cell is matched by its title string against the two labels. Any
                    // other title does nothing.
                    when (it.value.title) {
                        cameraLabel -> requestCameraPermission(identifier, item, component)
                        galleryLabel -> requestGalleryPermission()
                    }
                }
            )
        }
    }

    private fun requestCameraPermission(
        identifier: String,
        item: FormField.SelectField,
        component: UploadImageTemplate
    ) {
        // Granted opens the capture screen, denied shows the info dialog, and permanently denied
        // offers the settings shortcut.
        permissionManager
            .requestPermissions(Manifest.permission.CAMERA)
            .setDeniedListener(object : PermissionCallbacks {
                override fun onGranted() {
                    activity?.let {
                        launchCamera(it, identifier, item, component)
                    }
                }

                override fun onDenied() {
                    infoDialog.show()
                }

                override fun onPermanentlyDenied() {
                    settingsDialog.show()
                }
            })
    }

    private fun requestGalleryPermission() {
        // Gallery access is gated on READ_EXTERNAL_STORAGE with the same three outcomes as the
        // camera branch.
        permissionManager
            .requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .setDeniedListener(object : PermissionCallbacks {
                override fun onGranted() {
                    pickerFragment?.launch(1)
                }

                override fun onDenied() {
                    infoDialog.show()
                }

                override fun onPermanentlyDenied() {
                    settingsDialog.show()
                }
            })
    }

    private fun applyPickedImage(
        uri: Uri,
        identifier: String,
        item: FormField.FieldState,
        component: UploadImageTemplate
    ) {
        // A Uri without a path is ignored. Otherwise the path is stored as the item's hint, the
        // image is shown, and the state is recomputed before the field is rebound.
        uri.path?.let {
            item.hint = it
            component.image = item.image
            component.showImage()
            applyTemplateState(component, item)
            bindComponent(identifier, item, component)
        }
    }
    private fun applyRequiredFlag(component: UploadImageTemplate, item: FormField.SelectField) {
        // Required fields start in the error state; optional ones start clear.
        if (item.required) component.updateErrorState(true) else component.updateErrorState(false)
    }

    private fun showPermissionList(
        permissions: List<DeliveryItem>,
        onContinue: () -> Unit
    ) {
        // Lists the given items in an info sheet whose take-picture action runs onContinue.
        TemplateInfoSheet
            .show(context, permissions)
            .addAction(takePictureLabel) { onContinue() }
    }

    private fun applyTemplateState(
        view: UploadImageTemplate,
        item: FormField.FieldState
    ) {
        // Visibility follows the template's own validity check, and the item is disabled once an
        // image has been applied.
        item.visible = view.isValid()
        item.enabled = false
    }

}
