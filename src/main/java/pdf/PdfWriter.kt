/*
 * Renders an Android View into a one-page PDF whose page is the view's measured size, then exposes
 * it through a content Uri so it can be viewed or shared. printPdf and sharePdf run on the IO
 * dispatcher. The first successful call goes through createPdf: it sets the timestamp and file
 * name, writes the document, then gets a Uri from MediaSaver, falling back to a FileProvider Uri.
 * That Uri is cached in pdfUri, and later calls reuse it instead of rebuilding the file.
 */
package pdf

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.view.View
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec

import androidx.core.content.FileProvider

import com.lowagie.text.Document
import com.lowagie.text.DocumentException
import com.lowagie.text.Image
import com.lowagie.text.Rectangle

import media.export.MediaSaver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat

class PdfWriter(
    private val activity: Activity,
    private val uriAuthority: String,
    private val masking: Int?,
) {
    /**
     * Fixed on first read. createPdf reads it first, so the timestamp text and the MediaStore
     * entry share one value.
     */
    private val timeMillis: Long by lazy { System.currentTimeMillis() }
    private lateinit var timeStamp: String
    private lateinit var fileName: String
    /**
     * Reads the lateinit fileName and timeStamp, so it must not be touched before createPdf sets
     * them; it is computed once and then kept.
     */
    private val documentName: String by lazy { "${fileName}_${timeStamp}.pdf" }
    /**
     * A relative path under the documents directory name, passed to MediaSaver as the target
     * location and used to build filePath.
     */
    private val directory: File by lazy {
        File(Environment.DIRECTORY_DOCUMENTS, "Acmepay")
    }
    private val filePath: String by lazy {
        "$directory${File.separator}$documentName"
    }

    private val pdfHelper: MediaSaver by lazy { MediaSaver(activity) }
    /**
     * Set only after a Uri is obtained; while null, the next print or share call builds the PDF
     * again.
     */
    private var pdfUri: Uri? = null
    /**
     * Opened by writeDocument and closed in configureDocument's finally block, so a failure in
     * open or add still releases the file.
     */
    private var outputStream: FileOutputStream? = null

    /**
     * Order matters: page size and margins must be set and the writer attached before open,
     * otherwise the page setup is not applied.
     */
    private suspend fun configureDocument(file: File, view: View) {
        ByteArrayOutputStream().use { stream ->
            val document = Document()
            val size = getSizeRectangle(view)
            document.setPageSize(size)
            document.setMargins(0f, 0f, 0f, 0f)
            writeDocument(document, file)
            try {
                document.open()

                createBitmap(view, stream, masking)

                val image = Image.getInstance(stream.toByteArray())
                // Margins are zero, so this is page width over image width times 100. A 1080 px
                // page with a 1080 px bitmap gives 100 percent.
                image.scalePercent(
                    (document.pageSize.width - document.leftMargin() - document.rightMargin() - 0) /
                            image.width * 100
                )
                image.setAlignment(5)

                document.add(image)
                document.close()
            } finally {
                outputStream?.close()
                outputStream = null
            }
        }
    }

    /**
     * A null id takes the background rendering; any other id is passed through to
     * getBitmapFromView.
     */
    private suspend fun createBitmap(view: View, stream: ByteArrayOutputStream, id: Int?) {
        val bmp = when (id) {
            null -> view.getBitmapFromViewBackground(activity)
            else -> view.getBitmapFromView(activity, id)
        }

        // PNG is lossless, so the quality argument does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 50, stream)
    }

    private fun createFile(fileName: String): File {
        this.fileName = fileName
        val filePath = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val file = File(filePath, "$fileName.pdf")
        // Removes a file left by an earlier run with the same name.
        if (file.exists()) file.delete()
        return file
    }

    /**
     * Below Android Q this yields null, so createPdf skips the action.
     */
    private fun getFileUri(file: File) =
        FileProvider.getUriForFile(activity, uriAuthority, file)
            ?.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q }
            ?.let {
                pdfHelper.saveToMediaStore(
                    documentName,
                    timeMillis,
                    directory,
                    it,
                    file,
                    "application/pdf",
                )
            }

    private suspend fun createPdf(view: View, fileName: String, action: (PdfDocument) -> Unit) {
        timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(timeMillis)
        val file = createFile(fileName)
        configureDocument(file, view)
        // Export failure by missing file falls back to the FileProvider and MediaStore path.
        val fileUri = try {
            pdfHelper.exportToDocuments(uriAuthority, documentName, file)
        } catch (e: FileNotFoundException) {
            getFileUri(file)
        }
        fileUri?.let {
            pdfUri = it
            action(PdfDocument(it, filePath))
        }
    }

    /**
     * Measuring touches the view, so it runs on the main thread. Width is capped at the screen
     * width, and height is unconstrained so the whole content fits on one page.
     */
    private suspend fun getSizeRectangle(view: View) = withContext(Dispatchers.Main) {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)

        val widthSpec = makeMeasureSpec(metrics.widthPixels, AT_MOST)
        val heightSpec = makeMeasureSpec(
            UNSPECIFIED,
            UNSPECIFIED,
        )
        view.measure(widthSpec, heightSpec)
        val size = Rectangle(
            view.measuredWidth.toFloat(),
            view.measuredHeight.toFloat()
        )
        return@withContext size
    }

    @Throws(DocumentException::class, FileNotFoundException::class)
    private fun writeDocument(document: Document, filePdf: File) {
        val fileOutputStream = FileOutputStream(filePdf)
        outputStream = fileOutputStream
        // Binds the document to the file stream; this must happen before document.open.
        com.lowagie.text.pdf.PdfWriter.getInstance(document, fileOutputStream)
    }

    fun viewFile(fileUri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri, "application/pdf")
            // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets it open
            // the content Uri.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(intent)
    }

    suspend fun printPdf(view: View, fileName: String, action: (PdfDocument) -> Unit) =
        withContext(Dispatchers.IO) {
            // Reuses the cached Uri with the current filePath, without re-rendering the view.
            pdfUri?.let {
                action(PdfDocument(it, filePath))
            } ?: createPdf(view, fileName) {
                action(it)
            }
        }

    suspend fun sharePdf(view: View, fileName: String) =
        withContext(Dispatchers.IO) {
            pdfUri
                ?.let(::shareFile)
                ?: createPdf(view, fileName) {
                    shareFile(it.documentUri)
                }
        }

    fun shareFile(fileUri: Uri) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            setDataAndType(fileUri, "application/pdf")
            putExtra(Intent.EXTRA_STREAM, fileUri)
        }
        activity.startActivity(intent)
    }

    companion object
}
