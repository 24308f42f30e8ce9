/*
 * Shows a bottom sheet of QR export options, downloads the chosen one through the system
 * DownloadManager, and hands the finished file back to the caller. Tapping an item records it and
 * stores its local path in the view model. It then enqueues the download and stores the returned
 * id. A receiver registered in initializeView and unregistered in onDestroy waits for the matching
 * completion broadcast and checks the download status. On success it offers an action snackbar
 * whose action passes the file and item type to resultCallback. A failed download or missing
 * network shows an error snackbar and closes the sheet.
 */
package qr.export

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.DownloadHelper
import app.image.GlideImageLoader
import app.image.ImageLoader
import app.qr.ExportQrModel
import app.resources.ActionSnackbar
import app.resources.BaseSnackbar
import app.resources.ErrorSnackbar
import app.ui.export.ExportQrAdapter
import app.analytics.ViewUtils
import filter.FilterSheet
import id.branero.mila.payment.R
import id.branero.mila.R as AppR
import module.feature.payment.databinding.BottomsheetExportQrBinding
import module.libraries.core.sheet.BaseSheetFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.extensions.isNetworkConnected
import java.io.File

class ExportQrBottomSheet(
    private val qrType: QrType,
    private val exportQrList: List<ExportQrModel>,
    private val resultCallback: (File, String) -> Unit
) : BaseSheetFragment<BottomsheetExportQrBinding>() {

    /**
     * Used as the screen name passed to ViewUtils.trackScreen.
     */
    private val TAG = ExportQrBottomSheet::class.java.simpleName

    private val imageLoader: ImageLoader by lazy { GlideImageLoader() }
    private val viewModel: ExportQrViewModel by viewModel()
    private val qrService: FilterSheet by inject()

    private lateinit var selectedItem: ExportQrModel

    /**
     * selectedItem and filePath are set before the download is enqueued, because the completion
     * receiver reads both. The applyFilters call receives the item type plus "Dynamic" for
     * DYNAMIC_QR and "Static" for any other type.
     */
    private val adapter = ExportQrAdapter().apply {
        setItemClickListener { item ->
            selectedItem = item
            viewModel.filePath = DownloadHelper.getLocalFilePath(item.url)
            enqueueDownload(item.url)
            qrService.applyFilters(
                listOf(item.type),
                if (qrType == QrType.DYNAMIC_QR) listOf("Dynamic") else listOf("Static")
            )
        }
    }

    // Reacts only to the completion of the download started from this sheet
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Completion broadcasts cover every download on the device, so only the one whose id
            // matches the stored id is handled. A null intent gives a null id, which never equals
            // the stored Long.
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (id == viewModel.downloadId) {
                // A download that did not succeed closes the sheet with a generic error and never
                // opens the file dialog.
                if (!isDownloadSuccessful(context, id)) {
                    showErrorSnackbar(getString(R.string.mila_common_snackbar_label_generalerror))
                    dismiss()
                    return
                }
                // The path comes from the one stored at click time, not from the broadcast.
                val savedFile = File(viewModel.filePath)
                showOpenFileDialog(
                    savedFile,
                    selectedItem.type,
                    getString(R.string.download_completed, viewModel.filePath)
                )
                dismiss()
            }
        }
    }

    override fun initializeView(viewBinding: BottomsheetExportQrBinding) {
        activity?.let {
            ViewUtils.trackScreen(it, TAG)
            // The receiver is registered on the hosting activity, and onDestroy unregisters it
            // there.
            it.registerReceiver(
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }

        setupHeader()
        setupList()
    }

    override fun bindLayout(
        container: ViewGroup?,
        inflater: LayoutInflater
    ): BottomsheetExportQrBinding {
        return BottomsheetExportQrBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(downloadReceiver)
    }

    private fun setupHeader() {
        // Static text and illustration are the defaults, and only DYNAMIC_QR replaces them.
        var title = getString(R.string.mila_payment_export_label_download_static_qr)
        var subtitle = getString(R.string.mila_payment_export_desc_download_qr)

        @DrawableRes var icon = AppR.mipmap.il_medium_banner_mitra_qr
        if (qrType == QrType.DYNAMIC_QR) {
            title = getString(R.string.mila_payment_export_label_download_dynamic_qr)
            subtitle = getString(R.string.mila_payment_export_desc_download_qr_dynamic)
            icon = AppR.mipmap.il_medium_banner_qr_amount
        }

        viewBinding.txtTitle.text = title
        viewBinding.txtDescription.text = subtitle
        context?.let {
            // The mipmap is decoded to a bitmap and loaded with a corner radius of 6. This is
            // skipped when there is no context.
            imageLoader.loadRoundedWithoutPlaceHolderNoCache(
                viewBinding.imgIllustration,
                BitmapFactory.decodeResource(it.resources, icon),
                it,
                cornerRadius = 6
            )
        }
    }

    private fun setupList() {
        val manager = LinearLayoutManager(requireContext())
        viewBinding.recyclerType.apply {
            layoutManager = manager
            adapter = this@ExportQrBottomSheet.adapter
        }
        // Items are supplied after the adapter is attached to the RecyclerView.
        adapter.replaceItems(exportQrList)
    }

    /**
     * Without a network no download is enqueued, so downloadId keeps its previous value and the
     * sheet closes with an error. A null context does nothing.
     */
    private fun enqueueDownload(url: String) {
        context?.let {
            if (it.isNetworkConnected()) {
                viewModel.downloadId = DownloadHelper.enqueueDownload(
                    url,
                    getString(R.string.title_mengunduh_qr),
                    requireContext()
                )
            } else {
                showErrorSnackbar(getString(R.string.mila_common_snackbar_label_generalerror))
                dismiss()
            }
        }
    }

    private fun showErrorSnackbar(message: String) {
        context?.let { ErrorSnackbar(it, message).present() }
    }

    /**
     * Returns true only when the id is non-null, a DownloadManager is available, the query yields
     * a row, and its COLUMN_STATUS exists and equals STATUS_SUCCESSFUL. Pending, failed or missing
     * downloads return false, and use closes the cursor.
     */
    private fun isDownloadSuccessful(context: Context?, id: Long?): Boolean {
        val downloadId = id ?: return false
        val manager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
            ?: return false
        manager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                return index >= 0 && cursor.getInt(index) == DownloadManager.STATUS_SUCCESSFUL
            }
        }
        return false
    }

    /**
     * fileUrl receives the item's type from the receiver. resultCallback runs only when the user
     * taps the snackbar action.
     */
    private fun showOpenFileDialog(file: File, fileUrl: String, message: String) {
        context?.let {
            ActionSnackbar(
                context = it,
                content = BaseSnackbar.Content(message, state = BaseSnackbar.State.BASIC),
                actionTitle = "Buka",
                completion = {
                    resultCallback(file, fileUrl)
                }
            ).present()
        }
    }
}
