/*
 * Scanner screen over ViewTemplateScannerBinding, where the preview view does the scanning and the
 * flash button acts as rootView. Toolbar buttons and menu items trigger gallery picking and camera
 * switching. The flash state is shown by swapping the button's icon in setInteractive.
 */
package app.scanner.ids

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.navigation.PageNavigator
import app.source2.TextLabel
import module.feature.scanner.R
import module.feature.scanner.databinding.ViewTemplateScannerBinding
import module.libraries.vision.camera.ScannerView
import module.libraries.widget.fab.WidgetCircularButtonNeutral

internal open class ScannerFragment<Router : PageNavigator> :
    BaseScannerFragment<ViewTemplateScannerBinding, Router>() {

    // Overrides
    override val scannerView: ScannerView get() = viewBinding.preview

    override fun inflateBinding(parent: ViewGroup?): ViewTemplateScannerBinding {
        return ViewTemplateScannerBinding.inflate(layoutInflater, parent,false)
    }

    override fun ViewTemplateScannerBinding.bind() {

        val toolbar = this.toolbar
        toolbar.root.setVisibility(getVisibility())
        toolbar.closeSheetButton.setOnClickListener(::onFlashClick)
        toolbar.openGalleryButton.setOnClickListener(::onUploadClick)
        toolbar.switchCameraButton.setOnClickListener(::onSwitchCameraClick)

        // showDescription is private and starts false, so the overlay keeps its own text unless
        // the flag is set.
        if (showDescription) {
            overlay.setDescription(description)
        }
    }

    /**
     * Replaces the base delegation to ScannerHost: only the upload and facing items act, and any
     * other id is ignored.
     */
    override fun handleMenuItem(item: MenuItem) {

        val itemId = item.itemId

        when {
            itemId == R.id.menu_upload -> launchImagePicker()
            itemId == R.id.menu_facing -> switchCamera()
        }
    }

    override val rootView: WidgetCircularButtonNeutral get() = viewBinding.flashButton

    override fun setInteractive(interactive: Boolean) {
        // true selects the filled flash-on icon, false the outlined flash-off one.
        val icon = ContextCompat.getDrawable(requireContext(), if (interactive) R.drawable.ic_medium_filled_flash_on else R.drawable.ic_medium_outlinetint_flash_off)
        rootView.setImageDrawable(icon)
    }

    /**
     * Non-zero, so the base onCreateOptionsMenu inflates it once the options menu is enabled.
     */
    override val menuResId: Int = R.menu.menu_template_scanner

    // Vars
    private var showDescription = false
    private var description: TextLabel = TextLabel.LabelText("")

    // Functions
    private fun onFlashClick(view: View) {
        updateVisibility()
    }

    private fun onUploadClick(view: View) {
        launchImagePicker()
    }

    private fun onSwitchCameraClick(view: View) {
        switchCamera()
    }

}
