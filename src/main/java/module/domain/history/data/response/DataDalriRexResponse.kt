/*
 * Holds one fileUrl, declared non-null, unlike the sibling response fields.
 */
package module.domain.history.data.response

data class DataDalriRexResponse(
    val fileUrl: String
)
