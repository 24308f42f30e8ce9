/*
 * Wraps an optional DataDalriRexResponse payload with nullable status and message strings.
 */
package module.domain.history.data.response

data class DalriRexResponse(
    val status: String?,
    val message: String?,
    val data: DataDalriRexResponse?
)
