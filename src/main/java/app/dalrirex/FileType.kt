/*
 * Maps each export format to its file extension string.
 */
package app.dalrirex

enum class FileType(val extension: String) {
    EXCEL("xlsx"),
    PDF("pdf")
}
