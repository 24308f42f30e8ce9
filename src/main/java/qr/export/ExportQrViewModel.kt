/*
 * Keeps the pending download id and target path across the sheet's callbacks.
 */
package qr.export

import app.base.LoadingViewModel

class ExportQrViewModel : LoadingViewModel() {
    var downloadId: Long = 0
    var filePath: String = ""
}
