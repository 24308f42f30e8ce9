/*
 * Shows a bottom-sheet dialog where the user picks a date range and a file format, asks
 * DalriRexViewModel for a file, downloads it through the system DownloadManager and reports
 * completion through callback. Calendar pickers fill startDate and endDate, the radio group fills
 * format, and validateAndDownload sends all three to the view model only when none is empty. The
 * view model's loadingVisibility, fileUrl and result streams drive the loading block, the download
 * and the error dialog. downloadFile stores the enqueued download id in viewModel.timestamp, and
 * downloadReceiver uses it to recognise its own completion broadcast.
 */
package app.dalrirex

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.AppDialog
import app.bottomsheet.DialogFactory
import app.calendar.range.RangeDatePickerFragment
import app.date.DateComparison
import app.date.DateUtils
import app.launcher.IntentLauncher
import app.resources.ErrorSnackbar
import app.textinput.Message
import app.ui.paging.setSafeOnClickListener as setThrottledClickListener
import app.util2.FileDownloader
import auth.pref.AppSession
import id.branero.mila.R as resCommon
import id.branero.mila.history.R
import kotlinx.coroutines.launch
import model2.DateField
import module.feature.history.databinding.FragmentDalriRexBinding
import module.feature.loading.BlockLoading
import module.libraries.common.Error
import org.koin.android.ext.android.inject
import ui.extensions.isNetworkConnected
import ui.extensions.observeWithCallback

/**
 * callback gets a Pair of a flag and viewModel.fileName, plus the two formatted dates joined by a
 * hyphen; the shown code invokes it only from downloadReceiver, always with true.
 */
class DalriRexFragment(
    val callback: (Pair<Boolean, String>, String) -> Unit
) : DialogFragment() {

    /**
     * Used only for the dates sent to the view model: four-digit year, two-digit month, two-digit
     * day, no separators. The text fields show DateUtils.formatDate's default format instead.
     */
    private val datePattern = "yyyyMMdd"
    private val dayOffset = -31

    /**
     * Epoch milliseconds; 0 until a date is picked. normalizeDates rewrites both before each
     * calendar opens.
     */
    private var startDate = 0L
    private var endDate = 0L
    private var dialog: AppDialog? = null
    private lateinit var viewBinding: FragmentDalriRexBinding

    /**
     * Holds a FileType extension; an empty string means no format is chosen, and
     * validateAndDownload checks for that.
     */
    private var format = ""

    /**
     * Built on first use. If activity is null at that moment, the lazy value stays null and
     * showLoading and dismissLoading then do nothing.
     */
    private val loadingBlock: BlockLoading? by lazy {
        activity?.let { BlockLoading.create(it, getString(resCommon.string.label_loading)) }
    }

    private val viewModel by inject<DalriRexViewModel>()

    private val useCase by inject<AppSession>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, resCommon.style.MilaBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentDalriRexBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Pairs with the registerReceiver call in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(downloadReceiver)
    }

    /**
     * Any pause, such as leaving the app, closes the dialog.
     */
    override fun onPause() {
        super.onPause()

        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            toolbar.setNavigationOnClickListener(::onNavigationClick)

            // The receiver hears every completed download on the device, so onReceive filters by
            // download id.
            activity?.registerReceiver(
                downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )

            edtStartDate.setOpenCalendarListener { pickStartDate() }

            edtEndDate.setOpenCalendarListener { pickEndDate() }

            btnDownload.setThrottledClickListener { validateAndDownload() }

            rdgFileType.run {
                setTitle(context.getString(R.string.mila_history_download_label_format))
                setOption(
                    context.getString(R.string.mila_history_download_label_excel) to
                        context.getString(R.string.mila_history_download_label_pdf)
                )
                // Only the Excel label maps to EXCEL; any other selected text maps to PDF. Picking
                // an option also clears the radio group's error.
                setOnRadioClickListener { with(it) {
                    format = if (getText() == context.getString(R.string.mila_history_download_label_excel)) {
                        FileType.EXCEL.extension
                    } else {
                        FileType.PDF.extension
                    }

                    rdgFileType.updateErrorState(false)
                } }
                // This message is what the group shows when updateErrorState(true) is called.
                setMessage(Message(getString(resCommon.string.mila_common_textfield_alert_textfield_not_filled), ""))
            }

            viewModel.run {
                observeWithCallback(loadingVisibility to ::handleLoading)

                observeWithCallback(fileUrl to ::downloadFile)

                observeWithCallback(result to ::showErrorDialog)
            }
        }
    }

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Yields -1L when the extra is missing and null when the intent is null; neither
            // matches an id set by downloadFile.
            val timestamp = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (timestamp != null && timestamp == viewModel.timestamp) {
                callback.invoke(
                    Pair(true, viewModel.fileName),
                    "${DateUtils.formatDate(startDate)}-${DateUtils.formatDate(endDate)}"
                )

                dismiss()
            }
        }
    }

    private fun dismissLoading() {
        loadingBlock?.dismiss()
    }

    private fun downloadFile(url: String) {
        context?.let {
            // When offline, nothing is enqueued, timestamp keeps its old value, and the dialog
            // closes after the snackbar.
            if (it.isNetworkConnected()) {
                viewModel.timestamp = FileDownloader.enqueueDownload(
                    url,
                    getString(R.string.mila_history_download_title),
                    requireContext()
                )
            } else {
                showSnackbar(getString(R.string.mila_common_snackbar_label_generalerror))
                dismiss()
            }
        }
    }

    /**
     * The format parameter shadows the field, so retries pass the field in explicitly.
     */
    private fun requestDownload(startDate: Long, endDate: Long, format: String) {
        viewModel.dalriRex(
            startDate = DateUtils.formatDate(startDate, format = datePattern),
            endDate = DateUtils.formatDate(endDate, format = datePattern),
            fileType = format
        )
    }

    private fun handleLoading(visibility: Int) {
        // Only View.VISIBLE shows the block; INVISIBLE, GONE or any other value dismisses it.
        when (visibility) {
            View.VISIBLE -> showLoading()
            else -> dismissLoading()
        }
    }

    /**
     * All three checks run before the combined test, so one tap marks every empty input instead of
     * stopping at the first. The text is checked only for emptiness; the request uses the stored
     * millisecond fields, not the field text.
     */
    private fun validateAndDownload() {
        with(viewBinding) {
            // These locals shadow the properties, which is why the request below uses
            // this@DalriRexFragment.
            val startDate = edtStartDate.apply {
                if (text.isEmpty()) {
                    setErrorText(getString(resCommon.string.mila_common_textfield_alert_textfield_not_filled))
                }
            }

            val endDate = edtEndDate.apply {
                if (text.isEmpty()) {
                    setErrorText(getString(resCommon.string.mila_common_textfield_alert_textfield_not_filled))
                }
            }

            rdgFileType.updateErrorState(if (format.isEmpty()) {
                true
            } else {
                false
            })

            if (startDate.text.isNotEmpty() && endDate.text.isNotEmpty() && format.isNotEmpty()) {
                requestDownload(this@DalriRexFragment.startDate, this@DalriRexFragment.endDate, format)
            }
        }
    }

    private fun pickEndDate() = showCalendar(DateField.END_DATE)

    private fun pickStartDate() = showCalendar(DateField.START_DATE)

    private fun onNavigationClick(v: View) {
        dismiss()
    }

    private fun normalizeDates() {
        startDate = DateUtils.normalizeDate(startDate).time
        endDate = DateUtils.normalizeDate(endDate).time
    }

    private fun showCalendar(type: DateField) {
        normalizeDates()

        // The lambda receives the picked date in milliseconds and writes it to the field that
        // matches type.
        RangeDatePickerFragment(
            type,
            startDate,
            endDate,
            dayOffset
        ) {
            when (type) {
                DateField.START_DATE -> {
                    startDate = it
                    viewBinding.edtStartDate.setText(DateUtils.formatDate(startDate))
                    // Only a start pick keeps the range ordered: a start after the current end
                    // replaces end with a normalized value from DateUtils.currentTimeIfZero(). An
                    // end pick is stored as returned.
                    if (DateUtils.compareDates(startDate, endDate) == DateComparison.DATE_AFTER) {
                        endDate = DateUtils.normalizeDate(DateUtils.currentTimeIfZero()).time
                        viewBinding.edtEndDate.setText(DateUtils.formatDate(endDate))
                    }
                }
                else -> {
                    endDate = it
                    viewBinding.edtEndDate.setText(DateUtils.formatDate(endDate))
                }
            }
        }.show(childFragmentManager, CALENDAR_TAG)
    }

    private fun showErrorDialog(responseMetadata: Error) {
        activity?.let {
            // Closes any dialog still showing so only one error dialog exists at a time.
            dialog?.takeIf { it.isShowing }?.dismiss()

            dialog = DialogFactory.showDialog(
                activity = it,
                code = responseMetadata.data
            ) {
                // Runs when the dialog's action fires and branches on the error code string. Codes
                // not listed here do nothing beyond what DialogFactory itself does.
                when (responseMetadata.data) {
                    "100" -> {
                        activity?.let {
                            IntentLauncher.openAppStore(it, "com.example.app")
                        }
                    }
                    "401" -> {
                        // clearSession is launched and not awaited, so the placeholder screen
                        // opens without waiting for it.
                        lifecycleScope.launch {
                            useCase.clearSession()
                        }
                        activity?.let { intentLauncher ->
                            IntentLauncher.openPlaceholder(
                                intentLauncher
                            )
                        }
                    }
                    "400",
                    "404",
                    "408",
                    "0333",
                    "100007" -> {
                        // These codes retry with the current dates and format, not the values from
                        // the failed request.
                        requestDownload(startDate, endDate, format)
                    }
                }
            }
        }
    }

    /**
     * handleLoading passes no argument, so the block shows an empty message.
     */
    private fun showLoading(message: String = "") {
        loadingBlock?.run {
            setMessage(message)
            show()
        }
    }

    private fun showSnackbar(message: String) {
        context?.let {
            ErrorSnackbar(it, message).present()
        }
    }

    companion object {

        private const val CALENDAR_TAG = "CALENDAR_DIALOG"
    }
}
