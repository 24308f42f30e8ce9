/*
 * One detail row made of a key, a value and a type string, each nullable.
 */
package module.domain.history.data.response

data class HistoryDetailKeyValueResponse(
    val key: String?,
    val value: String?,
    val type: String?
)
