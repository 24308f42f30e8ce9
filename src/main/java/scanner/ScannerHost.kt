package scanner

import android.view.MenuItem
import android.view.View
import module.libraries.vision.camera.ScannerView

interface ScannerHost<Binding : androidx.viewbinding.ViewBinding> {
    fun getScannerView(): ScannerView?
    fun Binding.bindBinding()
    fun setInteractive(interactive: Boolean)
    fun getRootView(): View

    fun handleMenuItem(item: MenuItem) {
        // No menu handling by default
    }
}
