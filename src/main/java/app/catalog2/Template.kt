/*
 * Describes one input field: label, hint, description, type string, length cap, pattern, key and
 * browse data.
 */
package app.catalog2

data class Template (
    val label: String,
    val labelHint: String,
    val desc: String,
    val type: String,
    val maxLength: Int,
    val regex: String,
    val fieldKey: String,
    val browseData: String
) {
    /**
     * Each constant carries its string form in value.
     */
    enum class FieldType(val value: String) {
        Msisdn("msisdn"),
        Alphanumeric("alphanumeric"),
        Numeric("numeric"),
        Email("email")
        ,
        Denom("denom"),
        DenomGrid("denomGrid")
    }
}
