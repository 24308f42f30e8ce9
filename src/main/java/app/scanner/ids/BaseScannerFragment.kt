/*
 * Turns scanned barcodes into ScannerResult values from two sources: the live camera preview,
 * tagged CameraScannerType, and an image picked through ImagePickerContract and decoded by
 * BarcodeUriReader, tagged GalleryScannerType. Both paths end in publishResult, which forwards to
 * resultCallback when one is set. A subclass such as ScannerFragment supplies scannerView,
 * rootView, setInteractive and the bind extension, and initializeView wires the listeners before
 * running bind. A processing flag drops later camera reads once one is published, until
 * disableProcessing clears it.
 */
package app.scanner.ids

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.viewbinding.ViewBinding
import app.navigation.PageNavigator
import app.ui.base2.BaseActionFragment
import barcode.BarcodeUriReader
import paymerchant.scanner.model.ScannerResult
import paymerchant.scanner.model.ScannerType
import scanner.ScannerHost

/**
 * Base scanner fragment that publishes barcodes read by the camera preview
 * or decoded with [BarcodeUriReader] from an image picked in the gallery.
 */
abstract class BaseScannerFragment<Binding : ViewBinding, Router : PageNavigator> :
    BaseActionFragment<Binding, ScannerResult, Router>(),
    ScannerHost<Binding> {

    // Properties
    override fun isBackCallbackEnabled(): Boolean = true

    /**
     * Lazy because requireContext throws until the fragment is attached; it is first used when a
     * picked image arrives.
     */
    private val dialog by lazy { BarcodeUriReader(requireContext()) }
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires; a null
     * URI from a cancelled pick publishes nothing.
     */
    private val resultLauncher = registerForActivityResult(ImagePickerContract()) { uri ->

        uri?.let {
            dialog.readBarcode(it) { barcode ->
                val result = ScannerResult(
                    barcode = barcode,
                    scannerType = ScannerType.GalleryScannerType
                )
                publishResult(result)
            }
        }
    }

    // Lifecycle
    override fun initializeView(binding: Binding) {
        super.initializeView(binding)

        // View.foreground exists only from API 23, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rootView.foreground = null
        }

        rootView.setOnClickListener(::onFlashButtonClick)

        scannerView.setBarcodeListener { barcode ->
            // Ignore further camera results until processing is reset
            if (!processing) {
                enableProcessing()
                val result = ScannerResult(
                    barcode = barcode,
                    scannerType = ScannerType.CameraScannerType
                )
                publishResult(result)
            }
        }

        binding.bind()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // A menuResId of 0, the default here, means no menu is inflated.
        if (menuResId != 0) {
            inflater.inflate(menuResId, menu)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        handleMenuItem(item)
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Releases the camera before pausing; onResume binds it again after super.onResume.
        pauseScanner()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        scannerView.bindLifecycle(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With setHasOptionsMenu(false), onCreateOptionsMenu is not called, so cancelable hosts
        // never inflate menuResId.
        if (cancelable) {
            setHasOptionsMenu(false)
        } else {
            setHasOptionsMenu(true)
        }
    }

    // Open
    override fun handleMenuItem(item: MenuItem) {
        super<ScannerHost>.handleMenuItem(item)
    }

    open val menuResId: Int
        get() = 0

    // Protected
    protected open fun publishResult(result: ScannerResult) {
        resultCallback?.onResult(result)
    }

    // Functions
    private fun onFlashButtonClick(view: View) {
        updateFlashState()
    }

    private fun updateFlashState() {
        // The Boolean from toggleTorch goes to setInteractive, which in ScannerFragment picks the
        // flash-on icon for true.
        setInteractive(scannerView.toggleTorch())
    }

    fun disableProcessing() {
        processing = false
    }

    fun enableProcessing() {
        processing = true
    }

    fun pauseScanner() {
        scannerView.release()
    }

    open fun switchCamera() {
        scannerView.switchCamera()
    }

    open fun launchImagePicker() {
        resultLauncher.launch(1)
    }

    private var processing = false
}
