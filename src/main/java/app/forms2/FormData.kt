/*
 * Holds a form's page content and fields; the flags below sit outside the constructor, so
 * data-class equality and copy ignore them.
 */
package app.forms2

data class FormData(
    val tag: String,
    val titlePage: String,
    val description: String,
    val imageUrl: String,
    val forms: List<FormField>
) {
    private var errorMessage : String = ""

    val error : String get() = errorMessage

    var loading: Boolean = false
        private set

    var ready : Boolean = !loading

    var dirty: Boolean = false
}
