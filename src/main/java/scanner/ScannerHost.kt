/*
 * Contract for a screen hosting a ScannerView: it binds its view binding, toggles interactivity,
 * and may override menu handling.
 */
package scanner

import android.view.MenuItem
import android.view.View
import module.libraries.vision.camera.ScannerView

interface ScannerHost<Binding : androidx.viewbinding.ViewBinding> {
    val scannerView: ScannerView
    fun Binding.bind()
    fun setInteractive(interactive: Boolean)
    val rootView: View

    fun handleMenuItem(item: MenuItem) {
        // No menu handling by default
    }
}
