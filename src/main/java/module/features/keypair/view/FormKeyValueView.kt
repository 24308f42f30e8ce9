/*
 * Shows a key/value form as a list and turns the same rows into a PDF to save or share. The list's
 * adapter chains the inherited sheet adapter with a footer status adapter, and clear,
 * setFooterIdle and scheduleRefresh drive those two. For PDFs, initPdfWriter must run first.
 * printPdfWithSnackBar and sharePdf then build a PdfPrintView from headers, form rows and footers,
 * with loading and divider rows swapped for progress rows. Both show a blocking loader and refresh
 * the list when done, and saving also reports the file path in a snackbar whose action opens the
 * file.
 */
package module.features.keypair.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ConcatAdapter
import adapter.LoadingAdapter
import keypair.items.CustomCollectionConfig
import app.ui.ext.dpToPxInt
import app.ui.ext.obtainStyledAttributes2
import app.ui.helpers.findFragmentActivity
import app.keytext.RowItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import module.feature.loading.BlockLoading
import module.features.keypair.databinding.ViewTemplateFormContainerBinding
import pdf.PdfDocument
import pdf.PdfWriter
import printview.PdfPrintView
import res.R
import app.resources6.KeypairShimmerLayoutId
import app.resources.ActionSnackbar
import app.resources.BaseSnackbar
import ui.list.ListState

open class FormKeyValueView(
    context: Context, attrs: AttributeSet?
) : KeyPairFormView<ViewTemplateFormContainerBinding>(context, attrs) {

    /**
     * Footer adapter placed after the sheet rows; clear and setFooterIdle change the status it
     * renders.
     */
    private val footerStatusAdapterLazy by lazy {
        LoadingAdapter(context, KeypairShimmerLayoutId)
    }

    /**
     * Sheet rows come first and the footer status after them, in the order given to ConcatAdapter.
     */
    private val mergeAdapterLazy by lazy {
        ConcatAdapter(sheetAdapter, footerStatusAdapterLazy)
    }

    /**
     * Can be null when no hosting activity is found, and initPdfWriter then leaves pdfWriter null.
     */
    private val activityLazy by lazy { context.findFragmentActivity() }
    private val loadingLazy by lazy { BlockLoading.create(context) }

    private val openLabelLazy: String by lazy { context.getString(R.string.cu_inquiry_label_open) }

    private val shareLabelLazy: String by lazy { context.getString(R.string.cu_inquiry_label_share) }

    private val prefixSuccessDownloadLazy: String by lazy {
        context.getString(R.string.cu_inquiry_label_prefix_success_download)
    }


    /**
     * Stays null until initPdfWriter finds an activity; while it is null, printing and sharing
     * only show and dismiss the loader.
     */
    var pdfWriter: PdfWriter? = null

    internal override val keyPairContainer: View by lazy { viewBinding.list }

    /**
     * Reads the background color attribute, falling back to transparent, and recycles the typed
     * array once the value is read.
     */
    init {
        val array = obtainStyledAttributes2(attrs, R.styleable.template_keypair, 0)
        keyPairBackgroundColor = array.getColor(
            R.styleable.template_keypair_keypairBackgroundColor, Color.TRANSPARENT
        )
        array.recycle()
    }

    /**
     * Runs on the main thread after printing and dismisses the loader first, so a print that
     * yields no document does not leave the screen blocked.
     */
    private fun showPdfSnackBar(document: PdfDocument?) {
        loadingLazy?.dismiss()
        // Returns before refreshing when no document was produced.
        document ?: return
        scheduleRefresh()
        // Example: with prefix "Saved to" and path "/files/a.pdf" the text is "Saved to
        // /files/a.pdf".
        val message = "$prefixSuccessDownloadLazy ${document.documentPath}"
        val content = BaseSnackbar.Content(message = message, state = BaseSnackbar.State.BASIC)
        ActionSnackbar(
            context = context,
            content = content,
            actionTitle = openLabelLazy,
            completion = {
                pdfWriter?.viewFile(document.documentUri)
            },
        ).present()
    }

    /**
     * Default PDF header is a titled picture row and a loading row; headers are not passed through
     * replaceCheckableItems, so this loading row is printed as is.
     */
    private fun getDefaultHeader(): List<RowItem> {
        return listOf(
            RowItem.PictureRow(
                title = context.getString(R.string.cu_inquiry_label_transaction_receipt),
                picture = R.drawable.ic_masking
            ), RowItem.LoadingRow()
        )
    }

    /**
     * Default PDF footer is a 16 dp spacer, converted to pixels for this context, followed by the
     * receipt description text.
     */
    private fun getDefaultFooter(): List<RowItem> {
        return listOf(
            RowItem.Spacer(16.dpToPxInt(context)),
            RowItem.KeyFooterContent(
                context.getString(R.string.cu_inquiry_label_transaction_receipt_description)
            )
        )
    }

    private fun createDocument(
        formCollection: List<RowItem>,
        customCollectionConfig: CustomCollectionConfig?,
        keyPairBackgroundColor: Int?,
        headers: List<RowItem>,
        footers: List<RowItem>,

        ): PdfPrintView {
        // Builds a print view for rendering only; the custom config is set only when one is given,
        // so null keeps the print view's own value.
        return PdfPrintView(context).apply {
            this.keyPairBackgroundColor = keyPairBackgroundColor
            if (customCollectionConfig != null) this.customCollectionConfig = customCollectionConfig
            // Rows print in this order: headers, then form rows, then footers.
            this.showCollections(headers + formCollection + footers)
        }
    }

    /**
     * Attaches the merged adapter with a linear layout and turns off over-scroll effects.
     */
    override fun setupViews() {
        val recyclerView = viewBinding.list
        recyclerView.adapter = mergeAdapterLazy
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun inflateBinding() =
        ViewTemplateFormContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Empties the form rows and puts the footer back into its initial state.
     */
    fun clear() {
        formCollection = mutableListOf()
        footerStatusAdapterLazy.renderStatus(ListState.InitialLoadState())
    }

    fun setFooterIdle() {
        footerStatusAdapterLazy.renderStatus(ListState.LoadingState.LOADING)
    }

    fun initPdfWriter(authority: String) {
        pdfWriter = activityLazy?.run {
            PdfWriter(
                activity = this,
                uriAuthority = authority,
                masking = R.drawable.ic_masking
            )
        }
    }

    /**
     * Posting defers the refresh until the list's queued work runs on the main thread, instead of
     * running it immediately.
     */
    fun scheduleRefresh() {
        viewBinding.list.post {
            refreshItems(this)
        }
    }

    /**
     * Marks positions 0 up to the form size as changed in the merged adapter; with 5 form rows,
     * positions 0 to 4 rebind.
     */
    private fun refreshItems(view: FormKeyValueView) {
        view.mergeAdapterLazy.notifyItemRangeChanged(
            0, view.formCollection.size
        )
    }

    /**
     * Defaults are read at call time, so omitting formCollection prints the rows held at that
     * moment.
     */
    fun printPdfWithSnackBar(
        fileName: String,
        formCollection: List<RowItem> = this.formCollection,
        customCollectionConfig: CustomCollectionConfig? = this.customCollectionConfig,
        headers: List<RowItem> = getDefaultHeader(),
        footers: List<RowItem> = getDefaultFooter()
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            loadingLazy?.show()
            var state: PdfDocument? = null
            // The print view is built and written off the main thread. state receives the document
            // through the callback and stays null if pdfWriter is null or the callback is never
            // called.
            withContext(Dispatchers.Default) {
                pdfWriter?.printPdf(
                    view = createDocument(
                        replaceCheckableItems(formCollection),
                        customCollectionConfig,
                        keyPairBackgroundColor,
                        headers,
                        footers
                    ),
                    fileName = fileName
                ) { state = it }
            }
            // Runs back on the main thread after `withContext` returns. A null `state` only
            // dismisses the loading block and skips the snackbar.
            showPdfSnackBar(state)
        }
    }

    /**
     * Takes the same inputs as printPdfWithSnackBar, but every step runs on the main dispatcher
     * and no snackbar is shown.
     */
    fun sharePdf(
        fileName: String,
        formCollection: List<RowItem> = this.formCollection,
        customCollectionConfig: CustomCollectionConfig? = this.customCollectionConfig,
        headers: List<RowItem> = getDefaultHeader(),
        footers: List<RowItem> = getDefaultFooter()
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            loadingLazy?.show()
            pdfWriter?.sharePdf(
                view = createDocument(
                    replaceCheckableItems(formCollection),
                    customCollectionConfig,
                    keyPairBackgroundColor,
                    headers,
                    footers
                ),
                fileName = fileName
            )
            // The loader is dismissed and the list refreshed after sharePdf returns, whether or
            // not a writer existed.
            loadingLazy?.dismiss()
            scheduleRefresh()
        }
    }

    /**
     * Returns a copy in which each LoadingRow and DividerRow becomes a new ProgressRow, leaving
     * the input list unchanged. Example: [PictureRow, LoadingRow, DividerRow] becomes [PictureRow,
     * ProgressRow, ProgressRow].
     */
    private fun replaceCheckableItems(items: List<RowItem>): List<RowItem> {
        val itemList = items.toMutableList()

        // Replacements are assigned into itemList at the same index, so the list keeps its size
        // and order.
        val replaceRowItems = itemList.mapIndexed { index, rowItem ->
            when (rowItem) {
                is RowItem.LoadingRow,
                is RowItem.DividerRow -> itemList[index] = RowItem.ProgressRow()

                else -> null
            }
            rowItem
        }

        return itemList.toList()
    }
}
