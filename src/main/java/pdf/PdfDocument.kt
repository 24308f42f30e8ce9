/*
 * Pairs a document's content Uri with its file path as an immutable value.
 */
package pdf

import android.net.Uri

data class PdfDocument(val documentUri: Uri, val documentPath: String)
